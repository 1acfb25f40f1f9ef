import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ImprovBlockPanel extends JPanel implements MouseListener, ActionListener {
	private JPopupMenu popup;

	/**
	 * Shared by every block and loaded once when the class loads.
	 */
	private static BufferedImage normBlockImg =RenderWrap.loadGfx("./gfx/x2/basicblock.png");
	private static BufferedImage staticBlockImg =RenderWrap.loadGfx("./gfx/x2/staticblock.png");
	private static BufferedImage frameImg =RenderWrap.loadGfx("./gfx/improvblockframe.png");
	
	private static int FONT_SIZE=20;
	private static Font font = new Font("Serif",Font.BOLD,FONT_SIZE);
	
	/**
	 * Represents the current state of the block
	 * 0 NULL
	 * 1 KnownNum
	 * 2 Static Empty
	 * 3 Static W/ Num
	 */
	private int state = 0;
	
	private int value;
	
	public ImprovBlockPanel() {
		super();

		addMouseListener(this);
		//add items and actions listener
		popup = new JPopupMenu();

		JMenuItem tmp;
		tmp = new JMenuItem("set null");
		tmp.addActionListener(this);
		popup.add(tmp);
		tmp = new JMenuItem("set regular");
		tmp.addActionListener(this);
		popup.add(tmp);
		tmp = new JMenuItem("set static empty");
		tmp.addActionListener(this);
		popup.add(tmp);
		
		tmp = new JMenuItem("set static val");
		tmp.addActionListener(this);
		popup.add(tmp);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2=(Graphics2D) g;
		
		// The frame is always drawn; the block image sits over it for states 1 to 3.
		g2.drawImage(frameImg,0,0,null);
		
		if (state == 1) {
			g2.drawImage(normBlockImg, 0, 0, null);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.setFont(font);
			g2.setColor(Color.BLACK);
			//TODO center the text on the middle of the panel
			g2.drawString(Integer.toString(value), 10, 30);
		}
		if (state == 2) {
			g2.drawImage(staticBlockImg, 0, 0, null);
		}
		if (state == 3) {
			g2.drawImage(staticBlockImg, 0, 0, null);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.setFont(font);
			g2.setColor(Color.BLACK);
			//TODO center the text on the middle of the panel
			g2.drawString(Integer.toString(value), 10, 30);
			
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Menu items are told apart by their text, so the labels here must match the constructor.
		JMenuItem srce=((JMenuItem)arg0.getSource());
		String textSrce = srce.getText();
		if (textSrce.equals("set null")) {
			state = 0;
		}
		if (textSrce.equals("set regular")) {
			askValue(1);
		}
		if (textSrce.equals("set static empty")) {
			state = 2;
		}
		if (textSrce.equals("set static val")) {
			askValue(3);
		}
		repaint();

	}

	/**
	 * Asks for the block's value and sets it with the new state; a cancelled or non-integer entry
	 * throws NumberFormatException before the state is set, so the block stays as it was.
	 */
	private void askValue(int newState) {
		try {
			value = Integer.parseInt(JOptionPane.showInputDialog(null, "Enter value for block(integer only)"));
			state = newState;
		} catch (NumberFormatException e) {}
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {
		// Any click opens the menu at the mouse position.
		popup.show(this, arg0.getX(),arg0.getY());		
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
		this.requestFocusInWindow();
	}

	@Override
	public void mouseExited(MouseEvent arg0) {

	}

	@Override
	public void mousePressed(MouseEvent arg0) {

	}

	@Override
	public void mouseReleased(MouseEvent arg0) {

	}
	
	/**
	 * Codes saved by Improv.writeOut; unknown states are written as NULL.
	 */
	public String getType() {
		if (state == 0){
			return "NULL";
		}
		if (state == 1) {
			return "KNUM";
		}
		if (state == 2) {
			return "SEMP";
		}
		if (state == 3) {
			return "SNUM";
		}
		return "NULL";
	}
	
	public String getValue() {
		// Null blocks always save 0 whatever value was set before.
		if (state == 0) {
			return "0";
		}
		return Integer.toString(value);
	}
	
	/**
	 * Sets the state from a code read by Improv.readIn, the reverse of getType.
	 */
	public void setBlock(String type, int value) {
		state = 0;
		if (type.equals("KNUM")) {
			state = 1;
		}
		if (type.equals("SEMP")) {
			state = 2;
		}
		if (type.equals("SNUM")) {
			state = 3;
		}
		this.value = value;
	}

}
