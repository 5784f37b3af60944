/* Stand-in for Oracle Net's Description, which can't be had: a (DESCRIPTION=...). */
package oracle.net.TNSAddress;

import java.util.Vector;

public class Description implements SchemaObject
{
  public Vector children = new Vector();        // its addresses and address lists
  public Vector protocolStacks = new Vector();  // its (PROTOCOL_STACK=...) strings

  public int isA()
  {
    return 2;
  }
}
