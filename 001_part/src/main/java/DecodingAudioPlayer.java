import java.io.File;
import java.io.IOException;
import java.util.Scanner;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

public class DecodingAudioPlayer extends Thread {
	
	//The size of the byte buffer you will need to play the given sound
	private static final int EXTERNAL_BUFFER_SIZE = 128000;
	
	//the name of the file being played
	private String filename;
	
	 //the line to be played to
	private SourceDataLine line;
	
	//the buffer in which the chunks of data are loaded at an individual time
	private byte[] bufferData;
	
	//the object to allow data from a mp3 to be read and decoded frame by frame
	private AudioInputStream audioInputStream;
	
	//flag for pausing the sound
	private volatile boolean paused;
	
	//flag for replaying the track when it ends
	private volatile boolean repeating;

	private volatile boolean quit;
	
	/**
	 * Loads the given sound and sets up the default playback flags.
	 * @param filename Name of mp3 file
	 */
	public DecodingAudioPlayer(String filename) {
		// loadFile opens the line; if the file is unreadable the stream and line stay null and run
		// returns at once.
		this.loadFile(filename);
		paused=false;
		repeating=true;
	}
	
	/**
	 * Toggles paused.
	 */
	public void togglePaused() {
		
			// Read by the playback thread each loop; volatile makes the change visible there.
			paused = ! paused; 
		
	}
	
	/**
	 * Playback thread closes the line and stream and returns at its next loop check.
	 */
	public void quitTrack() {
		quit = true;
		// A player that was never started has no playback thread to close its track.
		if (getState() == Thread.State.NEW && line != null) {
			closeTrack();
		}
	}
	
	/**
	 * Closes the line and the stream of the current pass.
	 */
	private void closeTrack() {
		line.close();
		try {
			audioInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each call replaces the stream, buffer and line, so a finished track can be reopened for
	 * repeating.
	 */
	public synchronized void loadFile(String filename) {
		this.filename = filename;
		File file = new File(this.filename);
		
		bufferData = new byte[EXTERNAL_BUFFER_SIZE];
		try {
			audioInputStream = AudioSystem.getAudioInputStream(file);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (audioInputStream == null) {
			System.out.println("inputfile invalid");
			return;
		}
		//grab the format data from the stream and use it to build the 16 bit PCM target the decoder converts to
		AudioFormat baseFormat = audioInputStream.getFormat();
		
		//grab the new stream and replaceit with the other one you were using
		audioInputStream = AudioSystem.getAudioInputStream(new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, baseFormat.getSampleRate(), 16, baseFormat.getChannels(), baseFormat.getChannels() * 2, baseFormat.getSampleRate(), false),audioInputStream);
		
		
		//grab new baseFormat after hte new input stream is generated
		AudioFormat baseFormat2 = audioInputStream.getFormat();
		
		//format to be put into the line
		DataLine.Info info = new DataLine.Info(SourceDataLine.class, baseFormat2);
		//create and open the line to be played to
		try {
			this.line = (SourceDataLine) AudioSystem.getLine(info);
			line.open(baseFormat2);
			
		} catch (LineUnavailableException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 /**
     * Plays the loaded audio chunk by chunk, reloading and replaying it while repeating is set
     */
	@Override
	public void run() {
	
	
		// Reset on start, so a quit requested between start and run is ignored.
		quit = false;
		// Nothing to play when the file or the output line could not be loaded.
		if (line == null) {
			return;
		}
		do{
			line.start();
			int numread2 = 0;
			// Read returns -1 at end of stream, which ends one play-through.
			while (numread2 != -1) {
			
				if (! paused) {
					try {
						numread2 = audioInputStream.read(bufferData, 0, bufferData.length);
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (numread2>=0) {
						// Only the bytes actually read are written; write blocks until the line
						// accepts them.
						line.write(bufferData, 0, numread2);
					}
				} else {
					
					// While paused nothing is read, so playback resumes from the same spot.
					Thread.yield();
				}
				if (quit == true) {
					closeTrack();
					return;
				}
					
			
			}
			// Closing ends this pass; loadFile opens a new line and stream for the next one.
			closeTrack();
			if (repeating) {
				this.loadFile(filename);
			}
			Thread.yield();
		} while (repeating);
		
	}
	
	
	//test main
	public static void main(String[] args) {
		DecodingAudioPlayer me = new DecodingAudioPlayer("test.mp3");
		me.start();
		Scanner in = new Scanner(System.in);
		while(true) {
			in.nextLine();
			me.togglePaused();
		}
		
	}
}
