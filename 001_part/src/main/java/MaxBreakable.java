/**
 * Breakable operator that also exposes an upper limit through getMax.
 */
public interface MaxBreakable extends BreakableOperator
{
  public int getMax();
}
