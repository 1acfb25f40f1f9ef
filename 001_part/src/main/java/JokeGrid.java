/*
 * Holds one puzzle level: a grid of number blocks, an operator and target answer for each row and
 * column, a robot position and a music path. The constructor reads a text file through loadGrid;
 * afterwards moveRob walks the robot and pushes blocks, while rowSolved, columnSolved and
 * jokeSolved fold each line's block values through its operator and compare the total with the
 * answer. Each operator object keeps a running total that is cleared at the start of every
 * evaluation, so it reflects only the latest evaluateRow or evaluateColumn call.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Scanner;

public class JokeGrid
{
  /**
   * Indexed [x][y]: the first index runs across a row, up to the width, and the second down a
   * column, up to the height.
   */
  private Block[][] grid;
  private OperatorResult[] acrossOps;
  private int[] acrossAnswers;
  private OperatorResult[] downOps;
  private int[] downAnswers;
  /**
   * The robot starts at (0, 0), since nothing here assigns these before moveRob.
   */
  private int robxLoc,robyLoc;
  private int robystate,robxstate;
  private int numMoves;
  private String musicPath;
  
  public JokeGrid(String fileName)
  {
    File file = new File(fileName);
    Scanner scanner = new Scanner(System.in);
    
    try
    {
      scanner = new Scanner(new BufferedReader(new FileReader(file)));
    }
    catch(FileNotFoundException e)
    {
      System.out.println("file not found\n");
      System.exit(0);
    }
    loadGrid(scanner);
    
    robxstate = 0;
    robystate = 0;
  }
  
  /**
   * Reads whitespace-separated tokens in fixed order: a label and the width, a label and the
   * height, a label, then width*height type/number pairs row by row, a label and one type/number
   * pair per row, a label and one pair per column, then a label and the music path, which must be
   * a single token.
   */
  public void loadGrid(Scanner scanner)
  {
    scanner.next(); //gridwidth:
    int gridwidth = scanner.nextInt();
    scanner.next(); //gridHeight:
    int gridHeight = scanner.nextInt();
    scanner.next(); //blocks:
    grid = new Block[gridwidth][gridHeight];
    acrossOps = new OperatorResult[gridHeight];
    acrossAnswers = new int[gridHeight];
    downOps = new OperatorResult[gridwidth];
    downAnswers = new int[gridwidth];
    
    String type;
    for(int y=0;y<gridHeight;y++)
    {
      for(int x=0;x<gridwidth;x++)
      {
        type = scanner.next();
        // NULL cells stay empty; NULL and SEMP still consume their number token so the reading
        // stays aligned.
        if(type.equals("NULL"))
        {
          scanner.nextInt();
        }
        else if(type.equals("KNUM"))
        {
          int value = scanner.nextInt();
          grid[x][y] = new KNumberBlock(value);
        }
        else if(type.equals("SEMP"))
        {
          grid[x][y] = new SEmptyBlock();
          scanner.nextInt();
        }
        else if(type.equals("SNUM"))
        {
          grid[x][y] = new SNumberBlock(scanner.nextInt());
        }
      }
    }
    scanner.next(); //acrossOps:
    for(int i=0;i<gridHeight;i++)
    {
      String opType = scanner.next();
      // A NULL operator leaves the row unchecked; its answer token is read and discarded, so the
      // answer stays 0.
      if(opType.equals("NULL"))
      {
        acrossOps[i] = null;
        scanner.next();
      }
      else if(opType.equals("+NORM"))
      {
        acrossOps[i] = new AddNormal();
        acrossAnswers[i] = scanner.nextInt();
      }
      else if(opType.equals("-NORM"))
      {
        acrossOps[i] = new SubtractNormal();
        acrossAnswers[i] = scanner.nextInt();
      }
      else if(opType.equals("DIVD"))
      {
        // DivideDown is given the length of its line: the grid width for a row, the height for a
        // column.
        acrossOps[i] = new DivideDown(gridwidth);
        acrossAnswers[i] = scanner.nextInt();
      }
      else if(opType.equals("*NORM"))
      {
        acrossOps[i] = new MultiplyNormal();
        acrossAnswers[i] = scanner.nextInt();
      }
    }
    scanner.next(); //downOps:
    for(int i=0;i<gridwidth;i++)
    {
      String opType = scanner.next();
      if(opType.equals("NULL"))
      {
        downOps[i] = null;
        scanner.next();
      }
      else if(opType.equals("+NORM"))
      {
        downOps[i] = new AddNormal();
        downAnswers[i] = scanner.nextInt();
      }
      else if(opType.equals("-NORM"))
      {
        downOps[i] = new SubtractNormal();
        downAnswers[i] = scanner.nextInt();
      }
      else if(opType.equals("DIVD"))
      {
        downOps[i] = new DivideDown(gridHeight);
        downAnswers[i] = scanner.nextInt();
      }
      else if(opType.equals("*NORM"))
      {
        downOps[i] = new MultiplyNormal();
        downAnswers[i] = scanner.nextInt();
      }
    }
    scanner.next();
    musicPath = scanner.next();
    
    scanner.close();
    
    numMoves = 0;
  }
  
  /**
   * Requires canEvalRow(row) to be true, since the operator is used directly. Empty cells are
   * skipped, constant blocks add their value and position blocks add a value computed from (x,
   * row); with MultiplyNormal and blocks 2 and 3 the total goes 1, 2, 6.
   */
  public int evaluateRow(int row)
  {
    acrossOps[row].clearTotal();
    for(int x=0;x<grid.length;x++)
    {
      if(grid[x][row]!=null)
      {
        if(grid[x][row] instanceof ConstValBlock)
        {
          acrossOps[row].addValue(((ConstValBlock) grid[x][row]).getValue());
        }
        else if(grid[x][row] instanceof PositionValBlock)
        {
          acrossOps[row].addValue(((PositionValBlock) grid[x][row]).getValue(x,row));
        }
      }
    }
    return acrossOps[row].getTotal();
  }
  
  public boolean canEvalColumn(int column)
  {
    if(downOps[column]==null)
      return false;
    return true;
  }
  public boolean canEvalRow(int row)
  {
    if(acrossOps[row]==null)
      return false;
    return true; 
  }
  
  public int evaluateColumn(int column)
  {
    downOps[column].clearTotal();
    for(int y=0;y<grid[0].length;y++)
    {
      if(grid[column][y]!=null)
      {
        if(grid[column][y] instanceof ConstValBlock)
         downOps[column].addValue(((ConstValBlock) grid[column][y]).getValue());
        else if(grid[column][y] instanceof PositionValBlock)
          downOps[column].addValue(((PositionValBlock) grid[column][y]).getValue(column,y));
      }
    }
    return downOps[column].getTotal();
  }
  
  /**
   * Returns clone() of the block rather than the stored reference, or null for an empty cell.
   */
  public Block getBlock(int x, int y)
  {
    if(grid[x][y] == null)
      return null;
    else
      return (Block) grid[x][y].clone();
  }
  
  public int getGridWidth()
  {
    return grid.length;
  }
  
  public int getGridHeight()
  {
    return grid[0].length;
  }
  
  /**
   * Each axis is handled separately, so a call with both dx and dy can move in x and then in y.
   * The robot enters the neighbouring cell only when canshift allows it, and a block there is
   * pushed one cell further; positive dy decreases y. Example: robot at (1, 0), movable block at
   * (2, 0), (3, 0) empty: dx=1 puts the robot at (2, 0) and the block at (3, 0).
   */
  public void moveRob(int dx,int dy)
  {
    if(dx > 0)
    {
      robxstate = 0;
      if(canshift(robxLoc + 1,robyLoc,robxLoc + 2,robyLoc))
      {
        robxLoc++;
        if(grid[robxLoc][robyLoc]!=null)
        {
          grid[robxLoc + 1][robyLoc] = grid[robxLoc][robyLoc];
          grid[robxLoc][robyLoc] = null;
        }
      }
    }
    else if(dx < 0)
    {
      robxstate = 1;
      if(canshift(robxLoc - 1,robyLoc,robxLoc - 2,robyLoc))
      {
        robxLoc--;
        if(grid[robxLoc][robyLoc]!=null)
        {
          grid[robxLoc - 1][robyLoc] = grid[robxLoc][robyLoc];
          grid[robxLoc][robyLoc] = null;
        }
      }
    }
    if(dy > 0)
    {
      robystate = 2;
      if(canshift(robxLoc,robyLoc - 1,robxLoc,robyLoc - 2))
      {
        robyLoc--;
        if(grid[robxLoc][robyLoc]!=null)
        {
          grid[robxLoc][robyLoc - 1] = grid[robxLoc][robyLoc];
          grid[robxLoc][robyLoc] = null;
        }
      }
    }
    else if(dy < 0)
    {
      robystate = 0;
      if(canshift(robxLoc,robyLoc + 1,robxLoc,robyLoc + 2))
      {
        robyLoc++;
        if(grid[robxLoc][robyLoc]!=null)
        {
          grid[robxLoc][robyLoc + 1] = grid[robxLoc][robyLoc];
          grid[robxLoc][robyLoc] = null;
        }
      }
    }
    // Counts every call, including those where canshift blocked the move.
    numMoves++;
  }
  public int getRobxLoc()
  {
    return robxLoc;
  }
  public int getRobyLoc()
  {
    return robyLoc;
  }
  public int getRobxState()
  {
    return robxstate;
  }
  public int getRobyState()
  {
    return robystate;
  }
  public int getRowResult(int row)
  {
    return acrossAnswers[row];
  }
  public int getColumnResult(int column)
  {
    return downAnswers[column];
  }
  /**
   * (x, y) is the cell the robot would enter and (x2, y2) the cell a block there would be pushed
   * into; a block can only be pushed along an axis it is moveable on, into an empty cell on the
   * grid.
   */
  public boolean canshift(int x, int y,int x2, int y2)
  {
    //the new location is out of bounds
    if(x<0||x>=grid.length||y<0||y>=grid[0].length)
      return false;
    else if(grid[x][y]==null)//no block to shift
      return true;
    else if(y!=y2&&!grid[x][y].moveableY())
      return false;
    else if(x!=x2&&!grid[x][y].moveableX())
      return false;
    else if(x2<0||x2>=grid.length||y2<0||y2>=grid[0].length||grid[x2][y2]!=null)
    return false;
    return true;
  } 
  
  /**
   * A row with no operator counts as solved; otherwise its evaluated total must equal its answer.
   */
  public boolean rowSolved(int row)
  {
    if(this.canEvalRow(row))
    {
       if(acrossAnswers[row]!=this.evaluateRow(row))
       {
         return false;
       }
    }
    return true;
  }
  
  public boolean columnSolved(int column)
  {
    if(this.canEvalColumn(column))
    {
      if(downAnswers[column]!=this.evaluateColumn(column))
      {
        return false;
      }
    }
    return true;
  }
  
  /**
   * True only when every row and every column passes; the first failing line returns false at
   * once.
   */
  public boolean jokeSolved()
  {
    for(int row=0;row<grid[0].length;row++)
      if(!rowSolved(row))
        return false;
    for(int column=0;column<grid.length;column++)
      if(!columnSolved(column))
        return false;
    
    System.out.println("joke has been lol'ed");
    return true;
  }
  
  /**
   * Null operators fail instanceof and are skipped, so only breakable row or column operators can
   * mark the level broken.
   */
  public boolean jokeBroken()
  {
    for(int row=0;row<grid[0].length;row++)
    {
      if(acrossOps[row] instanceof BreakableOperator)
      {
        if(((BreakableOperator) acrossOps[row]).isBroken())
        {
          return true;
        }
      }
    }
    for(int column=0;column<grid.length;column++)
    {
      if(downOps[column] instanceof BreakableOperator)
      {
        if(((BreakableOperator) downOps[column]).isBroken())
        {
          return true;
        }
      }
    }
    return false;
  }
  
  public String getColumnOpType(int column)
  {
    return downOps[column].getClass().getName();
  }
  
  public String getRowOpType(int row)
  {
    return acrossOps[row].getClass().getName();
  }
  
  public String getMusicPath()
  {
    return musicPath;
  }
  
  public int getNumMoves()
  {
    return numMoves;
  }
}
