/* Stand-in for Oracle Net's AddressListConfig, which can't be had: an (ADDRESS_LIST=...) read from its string. */
package oracle.net.config;

import oracle.net.TNSAddress.AddressList;
import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class AddressListConfig extends AddressList implements SchemaObjectConfig
{
  public void initFromString(String s) throws NLException, SOException
  {
    children = SchemaObjectConfigFactory.fromStrings(Config.inner(s, "ADDRESS_LIST"));
  }

  public void addChild(SchemaObjectConfig child)
  {
    children.addElement(child);
  }

  public String toString()
  {
    return "(ADDRESS_LIST=" + Config.join(children) + ")";
  }
}
