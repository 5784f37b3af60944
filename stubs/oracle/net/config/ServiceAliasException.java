/* Stand-in for Oracle Net's ServiceAliasException, which can't be had: a net service alias that can't be written. */
package oracle.net.config;

public class ServiceAliasException extends Exception
{
  public ServiceAliasException(String message)
  {
    super(message);
  }
}
