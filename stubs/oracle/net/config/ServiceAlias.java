/* Stand-in for Oracle Net's ServiceAlias, which can't be had: writes net service aliases into tnsnames.ora. */
package oracle.net.config;

import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class ServiceAlias
{
  // alias = (DESCRIPTION=<addresses>(CONNECT_DATA=(SERVICE_NAME=serviceName))),
  // (SID=sid) when serviceName is null
  public static void createSimpleAlias(Config config, boolean overwrite, String alias,
    String[] addresses, String unused, String serviceName, String sid)
    throws ServiceAliasException
  {
    String description = "(DESCRIPTION=";
    try {
      for (int i = 0; i < addresses.length; i++)
        description += Config.join(SchemaObjectConfigFactory.fromStrings(
          Config.groups(Config.compact(addresses[i]))));
      Vector entries = config.read(1);
      if (!overwrite && Config.find(entries, alias) != null)
        throw new ServiceAliasException(alias + " is already in tnsnames.ora");
      Config.set(entries, alias, description + "(CONNECT_DATA=" +
        (serviceName != null ? "(SERVICE_NAME=" + serviceName : "(SID=" + sid) + ")))");
      config.write(1, entries);
    } catch (NLException | SOException | ConfigException e) {
      throw new ServiceAliasException(e.getMessage());
    }
  }
}
