/*
 * Runs the game's menus and play loop. The title menu leads to a level list or a file chooser, and
 * both can call gameLoop. gameLoop loads a JokeGrid, swaps in that grid's music and turns W/S/A/D
 * into robot moves until Q, a win or a loss. Each loop polls one key, clamps its cursor, renders
 * and then sleeps to hold about 30 updates a second. All loops share the screen and the current
 * music player.
 */
import java.awt.event.KeyEvent;

import javax.swing.JFileChooser;

public class IJMain {
	
	JokeGrid curntjoke;
	
	RenderWrap screen = new RenderWrap();
	
	DecodingAudioPlayer sout = new DecodingAudioPlayer("./music/8bp077-03-nullsleep-on_target.mp3");
	
	String[] levels = new String[3];
	
	public IJMain() {
		levels[0] = "./data/easy.joke";
		levels[1] = "./data/medium.joke";
		levels[2] = "./data/impossible.joke";
	}
	
	static final int FPS=30;
	
	public void gameLoop(String jokePath) {
		curntjoke=new JokeGrid(jokePath);
		
		// The old player is told to quit, and its thread is waited on until it dies, so two
		// players never write sound at once.
		sout.quitTrack();
		while(sout.isAlive()) {
			Thread.yield();
		}
		// A Thread can be started only once, so each level needs a new player.
		sout = new DecodingAudioPlayer(curntjoke.getMusicPath());
		sout.start();
		
		Thread.yield();
		
		int lastkey = -1;
		boolean looping = true;
		
		//event and game logic loop
		while (looping) {
			long updateStartTime = System.currentTimeMillis();
			//if key was pushed
			if(screen.poleEvents()) {
				lastkey=screen.getLastKey();
				if (lastkey == KeyEvent.VK_Q) {
					looping=false;
				} else if (lastkey==KeyEvent.VK_W) {
					curntjoke.moveRob(0, 1);
				} else if (lastkey==KeyEvent.VK_S) {
					curntjoke.moveRob(0, -1);
				} else if (lastkey==KeyEvent.VK_D) {
					curntjoke.moveRob(1, 0);
				} else if (lastkey==KeyEvent.VK_A) {
					curntjoke.moveRob(-1, 0);
				}
			} else {
				lastkey=-1;
			}
			//check if joke solved
			if (curntjoke.jokeSolved()) {
				looping=false;
				screen.printWin(curntjoke);
			}
			//check if joke broken
			if (curntjoke.jokeBroken()) {
				looping=false;
				screen.printLose(curntjoke);
			}
			//updates the display buffer/grid picture
			screen.updateGrid(curntjoke);
			
			//limit to FPS updates per second
			long timeSpent = (System.currentTimeMillis() - updateStartTime);
			// 1000/FPS is 33 ms in integer maths, so an update that took 10 ms sleeps 23 ms, and
			// one that took 40 ms does not sleep.
			if (timeSpent<(1000/FPS)) {
				try {
					Thread.sleep((1000/FPS)-timeSpent);
				} catch (Exception e) {}
			}
			//renders recentely updated buffer to the screen 
			screen.refresh();
			Thread.yield();
		}
		System.out.println("exited game loop");
	}
	
	public void titleScreen() {
		synchronized (this) {
			// This starts the player built in the field initialiser, which works only on a player
			// that has not been started yet.
			sout.start();
			screen.runIntro();
		}
		
		int lastkey = -1;
		boolean looping=true;
		int selected = 0;
		while (looping) {
			long updateStartTime = System.currentTimeMillis();
			
			if(screen.poleEvents()) {
				lastkey=screen.getLastKey();
				if (lastkey == KeyEvent.VK_Q) {
					looping=false;
				} else if (lastkey==KeyEvent.VK_W) {
					selected--;
				} else if (lastkey==KeyEvent.VK_S) {
					selected++;
				} else if (lastkey==KeyEvent.VK_ENTER) {
					// Cursor 0 opens the level list, 1 picks a file to play, and 2 quits. After a
					// level or the level list returns, this menu keeps looping.
					if (selected == 0) {
						levelSelect();
					}
					if (selected == 1) {
						JFileChooser chooser = new JFileChooser("./");
						if(chooser.showOpenDialog(null) ==JFileChooser.APPROVE_OPTION) {
							gameLoop(chooser.getSelectedFile().getPath());
						}
					}
					if (selected == 2) {
						looping=false;
					}
				}
			} else {
				lastkey=-1;
			}
			
			// Keeps the cursor between 0 and 2, so for example pressing S on the last entry leaves
			// it at 2.
			if(selected>=3) {
				selected=2;
			}
			if (selected < 0) {
				selected=0;
			}
			//render menu 0 = title 1 levelsel
			screen.renderMenu(0,selected);
			
			screen.refresh();
			
			//limit to FPS updates per second
			long timeSpent = (System.currentTimeMillis() - updateStartTime);
			if (timeSpent<(1000/FPS)) {
				try {
					Thread.sleep((1000/FPS)-timeSpent);
				} catch (Exception e) {}
			}
			
			Thread.yield();
		}
	}
	public void levelSelect() {
		int lastkey = -1;
		boolean looping=true;
		//if 0 return, if 1+ then choose level
		int selected = 0;
		while (looping) {
			long updateStartTime = System.currentTimeMillis();
			
			if(screen.poleEvents()) {
				lastkey=screen.getLastKey();
				if (lastkey == KeyEvent.VK_Q) {
					looping=false;
				} else if (lastkey==KeyEvent.VK_W) {
					selected--;
				} else if (lastkey==KeyEvent.VK_S) {
					selected++;
				} else if (lastkey==KeyEvent.VK_ENTER) {
					if (selected == 0) {
						looping = false;
					}
					// Entry k from 1 to levels.length plays levels[k-1], and entry 0 means go
					// back.
					if (selected > 0 && selected <= levels.length) {
							gameLoop(levels[selected-1]);
					}		
				}
			} else {
				lastkey=-1;
			}
			//move cariets
			if(selected>=levels.length) {
				// The cap is levels.length and not one less, because entry 0 is the back item.
				// With three levels the cursor runs from 0 to 3.
				selected=levels.length;
			}
			if (selected < 0) {
				selected=0;
			}
			//render menu 0 = title 1 levelsel 
			screen.renderMenu(1,selected);
			screen.refresh();
			
			//limit to FPS updates per second
			long timeSpent = (System.currentTimeMillis() - updateStartTime);
			if (timeSpent<(1000/FPS)) {
				try {
					Thread.sleep((1000/FPS)-timeSpent);
				} catch (Exception e) {}
			}
			Thread.yield();
		}
	}
	
	
	public static void main(String[] args) {
		IJMain me = new IJMain();

		//not given path, load title menu
		if (args.length<=0) {
			// System.exit follows the menu so that args[0] is never read when no argument was
			// given. It also ends the music thread.
			me.titleScreen();
			System.exit(0);
		}

		me.gameLoop(args[0]);
		System.exit(0);
	}
	
	/**
	 * Prints the line cnt times, one call deeper for each print. Zero or a negative value prints
	 * nothing.
	 */
	public void whyNoRecursive(int cnt) {
		if (cnt<=0)
			return;
		System.out.println("STACK OVERFLOW");
		whyNoRecursive(cnt-1);
	}

}
