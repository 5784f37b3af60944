/* Stand-in for Oracle Net's AddressList, which can't be had: an (ADDRESS_LIST=...). */
package oracle.net.TNSAddress;

import java.util.Vector;

public class AddressList implements SchemaObject
{
  public Vector children = new Vector();

  public int isA()
  {
    return 1;
  }
}
