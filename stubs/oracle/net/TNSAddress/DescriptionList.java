/* Stand-in for Oracle Net's DescriptionList, which can't be had: a (DESCRIPTION_LIST=...). */
package oracle.net.TNSAddress;

import java.util.Vector;

public class DescriptionList implements SchemaObject
{
  public Vector children = new Vector();

  public int isA()
  {
    return 3;
  }
}
