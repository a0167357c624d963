package R;

import java.util.Properties;

public class YE
  implements ZD
{
  private int codePage;
  private String setCodePage;
  private String setOpenPassword;
  private Properties setRecoverableFileException;
  private boolean flag;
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
  public YE(String csvPath)
  {
    this();
    this.setCodePage = csvPath;
  }
  
  /**
   * The anonymous BF reads the open password and properties from this YE when it is called, so
   * later changes to them are seen. The csvPath string given to the constructor is what gets
   * passed to setOpenPassword.
   */
  BF createBF()
  {
    return new BF()
    {
      String I()
      {
        return YE.this.setCodePage;
      }
      
      protected Properties Z()
      {
        return YE.this.setRecoverableFileException;
      }
    }.setCodePage(this.codePage).setOpenPassword(this.setCodePage).setRecoverableFileException(this.handler);
  }
}
