/*
 * Stand-in for Oracle Net's Config, which can't be had: where listener.ora (0),
 * tnsnames.ora (1) and sqlnet.ora (2) are, their NAME = value entries read and
 * written, and the name-value syntax that the stand-ins of this package share.
 */
package oracle.net.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

import oracle.net.TNSAddress.SOException;
import oracle.net.nl.NLException;

public class Config
{
  private static final String[] FILES = { "listener.ora", "tnsnames.ora", "sqlnet.ora" };

  private String[] m_files = new String[3];
  private boolean m_usesLDAP = false;

  // the other files are looked for in the folder of fileName
  public Config(String fileName, int fileType, String unused) throws ConfigException
  {
    for (int i = 0; i < FILES.length; i++)
      m_files[i] = new File(new File(fileName).getParentFile(), FILES[i]).getPath();
    m_files[fileType] = fileName;
    read(fileType);
  }

  public void setFilename(int fileType, String name)
  {
    m_files[fileType] = name;
  }

  // whether names are kept in a directory instead of tnsnames.ora
  public boolean netConfigUsesLDAP()
  {
    return m_usesLDAP;
  }

  public void netConfigUsesLDAP(boolean usesLDAP)
  {
    m_usesLDAP = usesLDAP;
  }

  // the entries of a file, each {NAME, compact value, the text before it
  // (comments, blank lines), the entry as written or null when changed};
  // none when the file isn't there
  Vector read(int fileType) throws ConfigException
  {
    File file = new File(m_files[fileType]);
    if (!file.exists())
      return new Vector();
    try {
      return parse(new String(Files.readAllBytes(file.toPath())));
    } catch (IOException e) {
      throw new ConfigException("can't read " + file + ": " + e);
    } catch (NLException e) {
      throw new ConfigException("can't parse " + file + ": " + e.getMessage());
    }
  }

  void write(int fileType, Vector entries) throws ConfigException
  {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < entries.size(); i++)
    {
      String[] entry = (String[])entries.elementAt(i);
      text.append(entry[2]).append(entry[3] != null ? entry[3] : entry[0] + " = " + entry[1]);
    }
    if (text.length() > 0 && text.charAt(text.length() - 1) != '\n')
      text.append('\n');
    try {
      Files.write(new File(m_files[fileType]).toPath(), text.toString().getBytes());
    } catch (IOException e) {
      throw new ConfigException("can't write " + m_files[fileType] + ": " + e);
    }
  }

  // NAME = value entries: a value is one or more (...) groups, or a word to
  // the end of its line; '#' outside quotes starts a comment
  static Vector parse(String text) throws NLException
  {
    char[] clean = text.toCharArray();
    for (int i = 0; i < clean.length; i++)
    {
      i = unquote(text, i);
      if (clean[i] == '#')
        for (; i < clean.length && clean[i] != '\n'; i++)
          clean[i] = ' ';
    }
    String s = new String(clean);
    Vector entries = new Vector();
    for (int from = 0, i = skip(s, 0); i < s.length(); i = skip(s, from))
    {
      int equals = s.indexOf('=', i);
      if (equals == -1)
        throw new NLException("no '=' after " + s.substring(i).trim());
      int start = skip(s, equals + 1), end = s.indexOf('\n', start);
      if (start < s.length() && s.charAt(start) == '(')
        for (int next = start; next < s.length() && s.charAt(next) == '('; next = skip(s, end))
          end = close(s, next);
      else if (end == -1)
        end = s.length();
      entries.addElement(new String[] { s.substring(i, equals).trim(),
        compact(s.substring(start, end)), text.substring(from, i), text.substring(i, end) });
      from = end;
    }
    return entries;
  }

  private static int skip(String s, int i)
  {
    while (i < s.length() && Character.isWhitespace(s.charAt(i)))
      i++;
    return i;
  }

  // the closing quote of a quoted string that starts at i, or i itself
  private static int unquote(String s, int i)
  {
    char c = s.charAt(i);
    if (c != '\'' && c != '"')
      return i;
    int end = s.indexOf(c, i + 1);
    return end == -1 ? s.length() - 1 : end;
  }

  // just past the ')' that closes the '(' at i
  private static int close(String s, int i) throws NLException
  {
    for (int depth = 0; i < s.length(); i++)
    {
      i = unquote(s, i);
      if (s.charAt(i) == '(')
        depth++;
      else if (s.charAt(i) == ')' && --depth == 0)
        return i + 1;
    }
    throw new NLException("unbalanced parentheses in " + s.trim());
  }

  // the string without white space beside parentheses and '=', quotes kept
  static String compact(String s)
  {
    s = s.trim();
    StringBuffer out = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      int end = unquote(s, i);
      if (!Character.isWhitespace(s.charAt(i)))
        out.append(s, i, end + 1);
      else if ("()=".indexOf(out.charAt(out.length() - 1)) == -1 &&
               "()=".indexOf(s.charAt(skip(s, i))) == -1)
        out.append(' ');
      i = Character.isWhitespace(s.charAt(i)) ? skip(s, i) - 1 : end;
    }
    return out.toString();
  }

  // the (...) groups of a compact string
  static Vector groups(String s) throws NLException
  {
    Vector groups = new Vector();
    for (int i = 0, end; i < s.length(); i = end)
    {
      if (s.charAt(i) != '(')
        throw new NLException("'(' expected in " + s);
      end = close(s, i);
      groups.addElement(s.substring(i, end));
    }
    return groups;
  }

  // the groups inside s, which must be one (kind=...) group
  static Vector inner(String s, String kind) throws NLException, SOException
  {
    Vector groups = groups(compact(s));
    if (groups.size() != 1 || !kind.equals(name((String)groups.elementAt(0))))
      throw new SOException("not an " + kind + ": " + s);
    return groups(value((String)groups.elementAt(0)));
  }

  // NAME of a (NAME=value) group in capitals, null when it has no '='
  static String name(String group)
  {
    int equals = group.indexOf('=');
    return equals == -1 ? null : group.substring(1, equals).trim().toUpperCase();
  }

  static String value(String group)
  {
    return group.substring(group.indexOf('=') + 1, group.length() - 1);
  }

  // the value of the (key=value) group inside a group, or null
  static String param(String group, String key)
  {
    try {
      Vector groups = groups(value(group));
      for (int i = 0; i < groups.size(); i++)
        if (key.equalsIgnoreCase(name((String)groups.elementAt(i))))
          return value((String)groups.elementAt(i));
    } catch (NLException e) {
    }
    return null;
  }

  static String join(Vector objects)
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < objects.size(); i++)
      s.append(objects.elementAt(i));
    return s.toString();
  }

  private static int indexOf(Vector entries, String name)
  {
    for (int i = 0; i < entries.size(); i++)
      if (((String[])entries.elementAt(i))[0].equalsIgnoreCase(name))
        return i;
    return -1;
  }

  // the value of the entry of that name, or null
  static String find(Vector entries, String name)
  {
    int i = indexOf(entries, name);
    return i == -1 ? null : ((String[])entries.elementAt(i))[1];
  }

  // gives the entry of that name a new value, or a new entry at the end;
  // null removes it, and one that keeps its value keeps its text
  static void set(Vector entries, String name, String value)
  {
    int i = indexOf(entries, name);
    if (i == -1)
    {
      if (value != null)
        entries.addElement(new String[] { name, value, entries.isEmpty() ? "" : "\n", null });
    }
    else if (value == null)
      entries.removeElementAt(i);
    else
    {
      String[] entry = (String[])entries.elementAt(i);
      if (!value.equals(entry[1]))
        entries.setElementAt(new String[] { entry[0], value, entry[2], null }, i);
    }
  }
}
