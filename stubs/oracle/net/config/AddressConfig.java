/* Stand-in for Oracle Net's AddressConfig, which can't be had: an (ADDRESS=...) read from its string. */
package oracle.net.config;

import oracle.net.TNSAddress.Address;
import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class AddressConfig extends Address implements SchemaObjectConfig
{
  public void initFromString(String s) throws NLException, SOException
  {
    Config.inner(s, "ADDRESS");
    addr = Config.compact(s);
    prot = getProtocolParam("PROTOCOL");
    if (prot == null)
      throw new SOException("no PROTOCOL in " + s);
  }

  // "PORT" gives "1521"; null when absent
  public String getProtocolParam(String name)
  {
    return Config.param(addr, name);
  }
}
