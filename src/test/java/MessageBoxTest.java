/*
 * Tests MessageBox and AlertImagePanel without showing a box: the localized buttons of each button
 * set, how a click, a typed newline and a window close set the pressed button, when the image
 * panel is added, and whether the panel paints a loaded image.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessageBoxTest
{
	@Test
	void eachButtonSetMakesItsLocalizedButtons()
	{
		Locale old = Locale.getDefault();
		// German labels are expected, so the default locale is switched here and restored in the
		// finally block.
		Locale.setDefault(Locale.GERMAN);
		try
		{
			String[][] labels = {
				{ "  OK   ", "Abbrechen" }, { "  OK   " }, { " Ignorieren ", " Abbruch  " },
				{ "  Ja   ", "   Nein   " }, { " Abbruch  ", "  Wiederholen " },
				{ " Ignorieren ", "  Wiederholen " }, { "Abbrechen" } };
			// The rows of labels are indexed by type, so this loop relies on the seven types being
			// consecutive from OK_CANCEL at 0; the padding spaces belong to the expected labels.
			for (int type = MessageBox.OK_CANCEL; type <= MessageBox.CANCEL; type++)
			{
				MessageBox box = new MessageBox(new Frame(), "Title", "Message", type);
				Button[] buttons = { box.m_okButton, box.m_cancelButton, box.m_ignoreButton,
					box.m_abortButton, box.m_yesButton, box.m_noButton, box.m_retryButton };
				// made counts the non-null buttons in field order and matches each to the next
				// label of its row; the check after the loop catches extra or missing buttons.
				int made = 0;
				for (Button b : buttons)
					if (b != null)
						assertEquals(labels[type][made++], b.getLabel(), "type " + type);
				assertEquals(labels[type].length, made, "type " + type);
				box.dispose();
			}
		}
		finally
		{
			Locale.setDefault(old);
		}
	}

	@Test
	void clickAndEnterSetTheButtonPressed()
	{
		MessageBox box = new MessageBox(new Frame(), "Title", "Message", MessageBox.YES_NO);
		box.actionPerformed(new ActionEvent(box.m_noButton, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals(MessageBox.NO_BUTTON, box.GetButtonPressed());

		box = new MessageBox(new Frame(), "Title", "Message", MessageBox.RETRY_IGNORE);
		// After a typed 'x' the result is still OK_BUTTON; only the typed newline records
		// IGNORE_BUTTON.
		box.keyTyped(new KeyEvent(box.m_ignoreButton, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
		assertEquals(MessageBox.OK_BUTTON, box.GetButtonPressed());
		box.keyTyped(new KeyEvent(box.m_ignoreButton, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
		assertEquals(MessageBox.IGNORE_BUTTON, box.GetButtonPressed());

		box = new MessageBox(new Frame(), "Title", "Message", MessageBox.OK_CANCEL);
		// Closing the window counts as Cancel.
		box.windowClosing(new WindowEvent(box, WindowEvent.WINDOW_CLOSING));
		assertEquals(MessageBox.CANCEL_BUTTON, box.GetButtonPressed());
	}

	@Test
	void noImageMakesNoImagePanel()
	{
		// The image name NoImage leaves the image panel out; without an image name the panel sits
		// at component index 2.
		MessageBox box = new MessageBox(new Frame(), "Title", "Message", MessageBox.OK, "NoImage");
		for (Component c : box.getComponents())
			assertFalse(c instanceof AlertImagePanel);
		box = new MessageBox(new Frame(), "Title", "Message", MessageBox.OK);
		assertTrue(box.getComponent(2) instanceof AlertImagePanel);
	}

	@Test
	void imagePanelDrawsItsImage(@TempDir Path dir) throws Exception
	{
		BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 10, 10);
		File file = dir.resolve("red.png").toFile();
		ImageIO.write(red, "png", file);

		Frame frame = new Frame();
		AlertImagePanel panel = new AlertImagePanel(0, 0, 20, 20);
		frame.add(panel);
		frame.addNotify();
		panel.SetImage(file.getPath());
		BufferedImage drawn = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		// Painting into an offscreen image is retried up to 50 times, 100 ms apart, until pixel
		// (5,5) is red, which allows for the image arriving after SetImage returns.
		for (int i = 0; i < 50 && drawn.getRGB(5, 5) != Color.RED.getRGB(); i++)
		{
			Thread.sleep(100);
			panel.paint(drawn.getGraphics());
		}
		assertEquals(Color.RED.getRGB(), drawn.getRGB(5, 5));
		// Pixel (15,15) lies outside the 10 by 10 image, so the image must not be stretched over
		// the 20 by 20 panel.
		assertNotEquals(Color.RED.getRGB(), drawn.getRGB(15, 15));
		frame.dispose();
	}
}
