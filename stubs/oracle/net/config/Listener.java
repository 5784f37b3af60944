/*
 * Stand-in for Oracle Net's Listener, which can't be had: a listener of
 * listener.ora with its endpoints, its SID_LIST_<name> and the file's parameters.
 */
package oracle.net.config;

import java.util.Enumeration;
import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class Listener
{
  private String m_name;
  private Vector m_entries;                  // all of listener.ora
  private Vector m_endpoints;                // SchemaObjectConfig
  private Vector m_sidDescs = new Vector();  // (SID_DESC=...) strings

  public Listener(Config config, String name) throws ListenerException
  {
    m_name = name;
    try {
      m_entries = config.read(0);
      String value = Config.find(m_entries, name);
      if (value == null || SchemaObjectConfigFactory.kind(value) == -1)
        throw new ListenerException("no listener " + name + " in listener.ora");
      m_endpoints = SchemaObjectConfigFactory.fromStrings(Config.groups(value));
      String sidList = Config.find(m_entries, "SID_LIST_" + name);
      if (sidList != null)
        m_sidDescs = Config.inner(sidList, "SID_LIST");
    } catch (ConfigException | NLException | SOException e) {
      throw new ListenerException(e.getMessage());
    }
  }

  // the entries whose value is an address or a description, or lists of them
  public static String[] enumListeners(Config config)
  {
    Vector names = new Vector();
    try {
      Vector entries = config.read(0);
      for (int i = 0; i < entries.size(); i++)
      {
        String[] entry = (String[])entries.elementAt(i);
        if (SchemaObjectConfigFactory.kind(entry[1]) != -1)
          names.addElement(entry[0]);
      }
    } catch (ConfigException e) {
    }
    String[] listeners = new String[names.size()];
    names.copyInto(listeners);
    return listeners;
  }

  public int numOfEndpoints()
  {
    return m_endpoints.size();
  }

  public Enumeration enumEndpoints()
  {
    return m_endpoints.elements();
  }

  // the listener's endpoints from now on
  public void setEndpoints(Vector endpoints) throws ListenerException
  {
    m_endpoints = endpoints;
  }

  public String[] enumSID_DESCs()
  {
    String[] descs = new String[m_sidDescs.size()];
    m_sidDescs.copyInto(descs);
    return descs;
  }

  private int indexOfSid(String sidName)
  {
    for (int i = 0; i < m_sidDescs.size(); i++)
      if (sidName != null && sidName.equals(Config.param((String)m_sidDescs.elementAt(i), "SID_NAME")))
        return i;
    return -1;
  }

  // one with the same SID_NAME is replaced only when overwrite
  public void addSidDesc(String desc, boolean overwrite)
  {
    desc = Config.compact(desc);
    int i = indexOfSid(Config.param(desc, "SID_NAME"));
    if (i == -1)
      m_sidDescs.addElement(desc);
    else if (overwrite)
      m_sidDescs.setElementAt(desc, i);
  }

  public void delSidDesc(String sidName)
  {
    int i = indexOfSid(sidName);
    if (i != -1)
      m_sidDescs.removeElementAt(i);
  }

  // the listener.ora entry of that name as written, or null
  public String getParameter(String name)
  {
    return Config.find(m_entries, name);
  }

  public void save(Config config, boolean unused) throws ListenerException
  {
    Config.set(m_entries, m_name, Config.join(m_endpoints));
    Config.set(m_entries, "SID_LIST_" + m_name,
      m_sidDescs.isEmpty() ? null : "(SID_LIST=" + Config.join(m_sidDescs) + ")");
    try {
      config.write(0, m_entries);
    } catch (ConfigException e) {
      throw new ListenerException(e.getMessage());
    }
  }
}
