/* Stand-in for Oracle Net's ProfileException, which can't be had: a sqlnet.ora that can't be read or parsed. */
package oracle.net.config;

public class ProfileException extends Exception
{
  public ProfileException(String message)
  {
    super(message);
  }
}
