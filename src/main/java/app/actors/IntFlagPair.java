/*
 * Holds an int and a boolean that have no setters, and toString joins them with a comma.
 */
package app.actors;

public class IntFlagPair
{
  private int value;
  private boolean flag;

  public IntFlagPair(int value, boolean flag)
  {
    super();
    this.value = value;
    this.flag = flag;
  }

  public int getValue()
  {
    return value;
  }

  public boolean isFlag()
  {
    return flag;
  }

  public boolean getFlag()
  {
    return isFlag();
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(this.value);
    sb.append(",");
    // The flag is written as a digit, so value 5 with true gives "5,1".
    sb.append(this.flag ? 1 : 0);
    return sb.toString();
  }

}
