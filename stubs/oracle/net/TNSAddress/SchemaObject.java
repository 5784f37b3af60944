/* Stand-in for Oracle Net's SchemaObject, which can't be had: an address or description. */
package oracle.net.TNSAddress;

public interface SchemaObject
{
  // 0 = address, 1 = address list, 2 = description, 3 = description list
  public int isA();
}
