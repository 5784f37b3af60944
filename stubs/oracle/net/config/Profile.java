/* Stand-in for Oracle Net's Profile, which can't be had: the parameters of sqlnet.ora. */
package oracle.net.config;

import java.util.Vector;

public class Profile implements ParameterSource
{
  private Vector m_entries;

  public Profile(Config config, boolean unused, String unused2) throws ProfileException
  {
    try {
      m_entries = config.read(2);
    } catch (ConfigException e) {
      throw new ProfileException(e.getMessage());
    }
  }

  // as written in sqlnet.ora, null when absent
  public String getParameter(String name)
  {
    return Config.find(m_entries, name);
  }
}
