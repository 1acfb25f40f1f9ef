/*
 * Gives the editor three buttons: open and save let the user pick a file and hand it to the parent
 * frame's readIn or writeOut, and the music button records a chosen file path that the frame can
 * fetch with getMusicPath. A single file chooser, starting in the working directory, serves all
 * three dialogs, so each opens in the folder the previous one ended in.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class ImprovToolPanel extends JPanel implements ActionListener
{
  private Improv parentFrame;
  private JButton bOpen;
  private JButton bSave;
  private JButton bMusicSelect;
  private String musicPath;
  private JFileChooser fc = new JFileChooser();
  
  public ImprovToolPanel(Improv parentFrame)
  {
    super();
    
    this.parentFrame = parentFrame;
    
    fc = new JFileChooser("./");
    
    this.setLayout(new GridLayout(0,1,0,0));
    
    bOpen = new JButton("open joke");
      bOpen.addActionListener(this);
    bSave = new JButton("save joke");
      bSave.addActionListener(this);
    bMusicSelect = new JButton("select BG music");
     bMusicSelect.addActionListener(this);
    
    this.add(bOpen);
    this.add(bSave);
    this.add(bMusicSelect);
    
    // Default music path under ./music, used until the user picks a file or setMusicPath replaces
    // it.
    musicPath="./music/8bp088-03-nullsleep-salvation_for_a_broken_heart.mp3";
  }

  public void actionPerformed(ActionEvent event)
  {
    JButton source = (JButton) event.getSource();
    
    // Open hands the chosen file to the parent frame, which reads it into the panels.
    if(source == bOpen)
    {
      System.out.println("openpressed");
      int returnVal = fc.showOpenDialog(null);
      if(returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fc.getSelectedFile();
        parentFrame.readIn(file);
      }
    }
    // Save and music selection act only on approval; cancelling a dialog leaves the frame's data
    // and musicPath untouched.
    if(source == bSave)
    {
      int returnVal = fc.showSaveDialog(this);
      if(returnVal == JFileChooser.APPROVE_OPTION)
      {
        File file = fc.getSelectedFile();
        parentFrame.writeOut(file);
      }
    }
    if(source == bMusicSelect)
    {
      int returnVal = fc.showOpenDialog(this);
      if(returnVal == JFileChooser.APPROVE_OPTION)
      {
        musicPath = fc.getSelectedFile().getPath();
      }
    }
    this.repaint();
  }
  public String getMusicPath()
  {
    return musicPath;
  }
  public void setMusicPath(String musicPath)
  {
    this.musicPath = musicPath;
  }
}
