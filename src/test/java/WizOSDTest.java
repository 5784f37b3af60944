/*
 * Runs WizOSD against the real machine, so it needs pom.xml in the working folder, ORACLE_HOME set
 * to a directory, a running java process, and remote commands to node1 that reach the same files.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WizOSDTest
{
  @TempDir Path home;

  @Test
  void locatesFilesAndReadsTheEnvironment() throws Exception
  {
    WizOSD os = new WizOSD();
    assertTrue(os.CheckforExistingFile("pom.xml"));
    assertFalse(os.CheckforExistingFile("no-such-file"));
    // This gives null until network/admin/listener.ora exists under the home, then that file's
    // path; an empty file is enough.
    assertNull(os.CheckforListenerPath(home.toString()));
    Path listener = home.resolve("network/admin/listener.ora");
    Files.createDirectories(listener.getParent());
    Files.writeString(listener, "");
    assertEquals(listener.toString(), os.CheckforListenerPath(home.toString()));
    assertEquals(System.getenv("ORACLE_HOME"), os.DBQueryEnv("ORACLE_HOME"));
    // A variable that is not set gives an empty string, not null.
    assertEquals("", os.DBQueryEnv("ORACLE_HOM"));
  }

  @Test
  void createSymLinkLeadsToTheOriginal() throws Exception
  {
    Path origin = Files.writeString(home.resolve("origin"), "text");
    Path link = home.resolve("link");
    assertTrue(new WizOSD().CreateSymLink(link.toString(), origin.toString()));
    assertEquals(origin, Files.readSymbolicLink(link));
    // Creating the link again fails, since the name is taken.
    assertFalse(new WizOSD().CreateSymLink(link.toString(), origin.toString()));
  }

  @Test
  void checkRunFindsARunningProcess()
  {
    assertTrue(new WizOSD().DBCheckRun("java"));
    assertFalse(new WizOSD().DBCheckRun("nosuchprocess"));
  }

  @Test
  void remoteShellAndCopy() throws Exception
  {
    WizOSD os = new WizOSD();
    // remshell reports whether the remote command succeeds.
    assertTrue(os.remshell("node1", "true"));
    assertFalse(os.remshell("node1", "false"));
    Path origin = Files.writeString(home.resolve("origin"), "text");
    assertTrue(os.remcopy("node1", origin.toString(), home.resolve("copy").toString()));
    assertEquals("text", Files.readString(home.resolve("copy")));
  }

  @Test
  void asSolaris() throws Exception
  {
    String osName = System.getProperty("os.name");
    // os.name is changed before WizOSD is built and restored in the finally block.
    System.setProperty("os.name", "Solaris");
    try
    {
      WizOSD os = new WizOSD();
      assertTrue(os.OSAuthEnabled(false, ""));
      assertEquals(System.getenv("ORACLE_HOME"), os.CheckforOraclePath());
      assertTrue(new File(os.CheckforOraclePath()).isDirectory());
      Path svrmgrl = home.resolve("bin/svrmgrl");
      Files.createDirectories(svrmgrl.getParent());
      // DBBanner runs bin/svrmgrl under the given home, so this script must be executable; this
      // banner gives Enterprise Edition and the other one gives Workgroup.
      Files.writeString(svrmgrl, "#!/bin/sh\necho 'Oracle8i Enterprise Edition Release 8.1.5.0.0'\n");
      assertTrue(svrmgrl.toFile().setExecutable(true));
      assertEquals("Enterprise Edition", os.DBBanner(home.toString()));
      Files.writeString(svrmgrl, "#!/bin/sh\necho 'Oracle8i Release 8.1.5.0.0'\n");
      assertEquals("Workgroup", os.DBBanner(home.toString()));
    }
    finally
    {
      System.setProperty("os.name", osName);
    }
  }
}
