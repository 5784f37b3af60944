/*
 * Checks that createBook takes the most specific locale folder under doc beside the folder
 * user.dir names, help_de_DE before help_de before help, and gives null once none is left.
 * System.out is captured because Help prints the shown topic as a line ending with the book's
 * title and url.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Locale;

import oracle.help.Help;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OJHelpManagerTest
{
  @Test
  void createBookTakesTheMostLocalHelpFolder(@TempDir Path home) throws Exception
  {
    String userDir = System.getProperty("user.dir");
    PrintStream out = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    String[] folders = { "help_de_DE", "help_de", "help" };
    try
    {
      // user.dir is set to home/jlib, which is never created; the doc folders are made beside it
      // under home.
      System.setProperty("user.dir", home.resolve("jlib").toString());
      System.setOut(new PrintStream(shown, true));
      OJHelpManager manager = new OJHelpManager(new Help());
      manager.setLocale(Locale.GERMANY);
      for (String folder : folders)
        assertTrue(home.resolve("doc").resolve(folder).toFile().mkdirs());
      // Each pass deletes the folder it just used, so the next pass must fall back one level.
      for (String folder : folders)
      {
        manager.addBook(manager.createBook("Assistant", "dbca"), true);
        manager.showTopic("listener");
        assertTrue(shown.toString().endsWith("topic listener of Assistant (file:" + home + File.separator
            + "doc" + File.separator + folder + ")" + System.lineSeparator()), shown.toString());
        assertTrue(home.resolve("doc").resolve(folder).toFile().delete());
      }
      assertNull(manager.createBook("Assistant", "dbca"));
    }
    finally
    {
      System.setOut(out);
      System.setProperty("user.dir", userDir);
    }
  }
}
