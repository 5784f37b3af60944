/* Stand-in for Oracle Net's SchemaObjectConfigFactory, which can't be had: makes addresses and descriptions. */
package oracle.net.config;

import java.util.Arrays;
import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class SchemaObjectConfigFactory
{
  private static final String[] KINDS = { "ADDRESS", "ADDRESS_LIST", "DESCRIPTION", "DESCRIPTION_LIST" };

  // 0 = address, 1 = address list, 2 = description, 3 = description list
  public static SchemaObjectConfig create(int kind)
  {
    switch (kind)
    {
      case 0: return new AddressConfig();
      case 1: return new AddressListConfig();
      case 2: return new DescriptionConfig();
      case 3: return new DescriptionListConfig();
    }
    return null;
  }

  // the kind of a (NAME=...) group as create takes it, -1 for any other
  static int kind(String group)
  {
    return Arrays.asList(KINDS).indexOf(Config.name(group));
  }

  // an object made from each group
  static Vector fromStrings(Vector groups) throws NLException, SOException
  {
    Vector objects = new Vector();
    for (int i = 0; i < groups.size(); i++)
    {
      String group = (String)groups.elementAt(i);
      int kind = kind(group);
      if (kind == -1)
        throw new SOException("not an address or description: " + group);
      SchemaObjectConfig object = create(kind);
      object.initFromString(group);
      objects.addElement(object);
    }
    return objects;
  }
}
