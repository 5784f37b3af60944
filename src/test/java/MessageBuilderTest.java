/*
 * Checks that MessageBuilder fills a TestMessages pattern with its arguments, and that a bundle
 * that isn't there makes construction throw MissingResourceException.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class MessageBuilderTest
{
  @Test
  void formatsAPatternWithItsArguments()
  {
    MessageBuilder builder = new MessageBuilder("TestMessages");
    assertEquals("Listener LISTENER: 2 addresses",
        builder.getMessage("listener", new Object[] { "LISTENER", 2 }));
  }

  @Test
  void aMissingBundleThrows()
  {
    assertThrows(MissingResourceException.class, () -> new MessageBuilder("NoSuchMessages"));
  }
}
