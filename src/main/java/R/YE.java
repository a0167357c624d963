package R;

import java.util.Properties;

public class YE
  implements ZD
{
  private int codePage;
  private String openPassword;
  private Properties properties;
  private CI.YD handler;
  
  public YE()
  {
    this(0);
  }
  
  public YE(int codePage)
  {
    this.codePage = codePage;
  }
  
  /**
   * Chains to YE(), so codePage starts as 0.
   */
  public YE(String openPassword)
  {
    this();
    this.openPassword = openPassword;
  }
  
  /**
   * The anonymous BF reads the open password and properties from this YE when it is called, so
   * later changes to them are seen. The string given to the constructor is what gets
   * passed to setOpenPassword.
   */
  BF createBF()
  {
    return new BF()
    {
      String I()
      {
        return YE.this.openPassword;
      }
      
      protected Properties Z()
      {
        return YE.this.properties;
      }
    }.setCodePage(this.codePage).setOpenPassword(this.openPassword).setRecoverableFileException(this.handler);
  }
}
