/*
 * Wraps an OI rich-text object and sets it up for word and character wrap, top-line adjustment and
 * interline spacing 20. It exposes the text, the reading order and the fonts. Copying runs through
 * I(SI_2), which builds a YC with the protected constructor, then I(X_2, SI_2), which copies the
 * wrapped flag and the text.
 */
package R;

import CI.AJ;
import CI.SI_2;

import O.OI;
import O.PI;

public class YC
  extends AJ
  implements CI.VF
{
  OI mfText = new OI();
  boolean wrapped;
  int count = 0;
  
  YC()
  {
    this.wrapped = true;
    this.mfText.setText("");
    this.mfText.setWordWrap(true);
    this.mfText.setCharacterWrap(true);
    this.mfText.setTopLineAdjustment(true);
    this.mfText.getStyle().setInterLineSpacing(20);
  }
  
  /**
   * Only the superclass state is copied here; the field initializers give a fresh OI, and wrapped
   * stays false.
   */
  protected YC(YC other, SI_2 ci)
  {
    super(other, ci);
  }
  
  protected CI.NB I(SI_2 ci)
  {
    return new YC(this, ci);
  }
  
  protected void I(CI.X_2 copy, SI_2 ci)
  {
    YC other = (YC)copy;
    this.wrapped = other.wrapped;
    this.mfText.copy(other.mfText, ci);
    super.I(copy, ci);
  }
  
  public OI getMFText()
  {
    return this.mfText;
  }
  
  public String getText()
  {
    return this.mfText.getText();
  }
  
  public void setText(String s)
  {
    this.mfText.setText(s);
  }
  
  /**
   * Stored code is OI 1→0, 2→1, else 2; setReadingOrder reverses this, so OI 2 stored as 1 reads
   * back as 2.
   */
  public void getReadingOrder(S.KC rec)
  {
    int readingOrder = 0;
    switch (this.mfText.getReadingOrder())
    {
    case 1: 
      readingOrder = 0;
      break;
    case 2: 
      readingOrder = 1;
      break;
    case 0: 
    default: 
      readingOrder = 2;
    }
    rec.putInt((short) 139, readingOrder);
  }
  
  public void setReadingOrder(S.KC rec)
  {
    int readingOrder = 0;
    switch (rec.getInt((short) 139))
    {
    case 0: 
      readingOrder = 1;
      break;
    case 1: 
      readingOrder = 2;
      break;
    case 2: 
    default: 
      readingOrder = 0;
    }
    this.mfText.setReadingOrder(readingOrder);
  }
  
  public void setFontsAsUsed()
  {
    PI richText = this.mfText.getRuns();
    for (int i = 0; i < richText.getNumFonts(); i++) {
      richText.getFont(i).setUsed();
    }
  }
  
  /**
   * Each run font is replaced by dstBook.newFont of itself, rebinding the fonts to the destination
   * book.
   */
  void replaceFonts(VI dstBook)
  {
    PI richText = this.mfText.getRuns();
    for (int i = 0; i < richText.getNumFonts(); i++) {
      richText.setFont(i, copyFont(dstBook, richText.getFont(i)));
    }
  }
  
  void setDefaultFont(VI dstBook)
  {
    this.mfText.setFont(copyFont(dstBook, dstBook.getDefaultFont()));
  }
  
  private O.T_2 copyFont(VI dstBook, O.T_2 srcFont)
  {
    return dstBook.newFont(srcFont);
  }
}
