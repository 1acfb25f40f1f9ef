import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Answers the next dialog as a user does: waits for it to show, puts the value or the file in,
 * and approves it.
 */
public class Dialogs {
	public static void answer(Object answer) {
		Thread thread = new Thread(() -> {
			while (true) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						// Swing calls go to the event thread; the poller stops after the first
						// showing dialog.
						SwingUtilities.invokeLater(() -> approve((JDialog) window, answer));
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon poller does not keep the JVM alive when no dialog ever appears.
		thread.setDaemon(true);
		thread.start();
	}

	private static void approve(JDialog dialog, Object answer) {
		JFileChooser chooser = find(dialog, JFileChooser.class);
		if (chooser != null) {
			chooser.setSelectedFile((File) answer);
			chooser.approveSelection();
		} else {
			// an input dialog: its text field, then OK, its first button
			find(dialog, JTextField.class).setText((String) answer);
			find(dialog, JButton.class).doClick();
		}
	}

	/**
	 * Depth-first search in component order; returns the first match, or null when there is none.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
