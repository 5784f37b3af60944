/* Stand-in for Oracle Net's Address, which can't be had: one (ADDRESS=...). */
package oracle.net.TNSAddress;

public class Address implements SchemaObject
{
  public String prot;  // its PROTOCOL
  public String addr;  // the whole (ADDRESS=...) string

  public int isA()
  {
    return 0;
  }

  public String toString()
  {
    return addr;
  }
}
