/* Stand-in for Oracle Net's DescriptionListConfig, which can't be had: a (DESCRIPTION_LIST=...) read from its string. */
package oracle.net.config;

import oracle.net.TNSAddress.DescriptionList;
import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class DescriptionListConfig extends DescriptionList implements SchemaObjectConfig
{
  public void initFromString(String s) throws NLException, SOException
  {
    children = SchemaObjectConfigFactory.fromStrings(Config.inner(s, "DESCRIPTION_LIST"));
  }

  public String toString()
  {
    return "(DESCRIPTION_LIST=" + Config.join(children) + ")";
  }
}
