import java.awt.Frame;

/**
 * A caller's use of the library: shows a MessageBox with the title, the
 * message and the button set (MessageBox's number, YES_NO when left out)
 * given on the command line, and prints which button was pressed.
 */
public class Example
{
	static final String[] BUTTONS = { "OK", "Cancel", "Ignore", "Abort", "Yes", "No", "Retry" };

	public static void main(String[] args)
	{
		int type = args.length > 2 ? Integer.parseInt(args[2]) : MessageBox.YES_NO;
		MessageBox box = new MessageBox(new Frame(), args[0], args[1], type);
		box.setVisible(true);	// modal: returns once the box is closed
		System.out.println("Pressed: " + BUTTONS[box.GetButtonPressed()]);
		System.exit(0);
	}
}
