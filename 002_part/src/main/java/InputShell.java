import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.LinkedList;

public class InputShell extends Frame implements KeyListener {
	/**
	 * Key codes are queued oldest first; getLastKey takes from the front.
	 */
	private LinkedList<Integer> events = new LinkedList<Integer>(); //rather than handle events first come first serve, this list will record the events since the last poll
	
	public InputShell() {
		this.addKeyListener(this);
	}
	
	//implement event handlers
	
	@Override
	public void keyPressed(KeyEvent e) {
		System.out.println("got an event");
		events.addLast(e.getKeyCode());
	}

	@Override
	public void keyReleased(KeyEvent e) {}
	@Override
	public void keyTyped(KeyEvent e) {}
	
	public void clearEvents() {
		events.clear();
	}
	
	public boolean poleEvents() {
		// Reports whether any key press is waiting, without removing it.
		if (events.size() > 0) {
			return true;
		}
		
		return false;
	}
	
	public int getLastKey() {
		// Throws if the queue is empty, so check poleEvents first.
		return events.removeFirst();
	}
	
	public static void main(String[] args) {
		InputShell shell = new InputShell();
		shell.setSize(300, 200);
		shell.setVisible(true);
	}
}
