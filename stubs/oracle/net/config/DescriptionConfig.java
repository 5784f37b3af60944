/* Stand-in for Oracle Net's DescriptionConfig, which can't be had: a (DESCRIPTION=...) read from its string. */
package oracle.net.config;

import java.util.Vector;

import oracle.net.TNSAddress.Description;
import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class DescriptionConfig extends Description implements SchemaObjectConfig
{
  private Vector m_params = new Vector();  // its other (NAME=value) groups

  public void initFromString(String s) throws NLException, SOException
  {
    Vector groups = Config.inner(s, "DESCRIPTION"), addresses = new Vector();
    for (int i = 0; i < groups.size(); i++)
    {
      String group = (String)groups.elementAt(i);
      int kind = SchemaObjectConfigFactory.kind(group);
      if (kind == 0 || kind == 1)
        addresses.addElement(group);
      else if ("PROTOCOL_STACK".equals(Config.name(group)))
        protocolStacks.addElement(group);
      else
        m_params.addElement(group);
    }
    children = SchemaObjectConfigFactory.fromStrings(addresses);
  }

  public String toString()
  {
    return "(DESCRIPTION=" + Config.join(children) + Config.join(protocolStacks) + Config.join(m_params) + ")";
  }
}
