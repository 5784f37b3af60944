/* Stand-in for Oracle Net's ConfigException, which can't be had: a configuration file that can't be read or parsed. */
package oracle.net.config;

public class ConfigException extends Exception
{
  public ConfigException(String message)
  {
    super(message);
  }
}
