package com.selvivia.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class Util {
	// utility methods for string operations
  
  public static String getDocumentExtFromMimeType(String s)
  {
    // Takes the subtype after the last slash and maps known ones to an extension. Unknown subtypes
    // return unchanged, e.g. application/pdf gives pdf. Null or slash-less input gives "".
    if ( s == null )
      return ("");
    
    int slash = s.lastIndexOf("/");
    if ( slash == -1 )
      return ( "" );
    
    String type = s.substring( slash + 1 );
    
    // Matching is exact and case-sensitive, so a subtype carrying parameters such as "plain;
    // charset=x" is returned as is.
    if (type.equals("doc")) type = "doc";
    if (type.equals("msword")) type = "doc";
    if (type.equals("richtext")) type = "rtf";
    if (type.equals("rtf")) type = "rtf";
    if (type.equals("wbk")) type = "wbk";
    if (type.equals("sxw")) type = "sxw";
    if (type.equals("wps")) type = "wps";
    if (type.equals("plain")) type = "txt";
    if (type.equals("drafting")) type = "drw";
    if (type.equals("vnd.dxf")) type = "dxf";
    if (type.equals("wordperfect")) type = "wpg";
    if (type.equals("wordperfectd")) type = "wpd";
    if (type.equals("x-wmf")) type = "wmf";
    if (type.equals("postscript")) type = "ps";
    if (type.equals("x-comma-separated-values")) type = "csv";
    if (type.equals("vnd.lotus-1-2-3")) type = "wk3";
    if (type.equals("vnd.ms-works")) type = "wls";
    if (type.equals("vnd.ms-excel")) type = "xls";
    if (type.equals("excel")) type = "xls";
    
    return ( type );
  }
  
  public static boolean isValidDocumentExt(String type)
  {
    // This is an exact, case-sensitive allow list. Some results of getDocumentExtFromMimeType,
    // such as sxw or wls, return false here.
    if ( type == null )
      return (false);
    
    if ( type.equals("doc")) return (true);	// documents
    else if ( type.equals("ps") ) return (true);    // printer data
    else if ( type.equals("pdf") ) return (true);    // Acrobat
    else if ( type.equals("wpd") ) return (true);	// word perfect
    else if ( type.equals("wps") ) return (true);	// MS Works
    else if ( type.equals("wpg") ) return (true);	// word perfect
    else if ( type.equals("rtf") ) return (true);	// rich text
    else if ( type.equals("wbk") ) return (true);	// Word backup
    else if ( type.equals("wmf") ) return (true);	// Windows metafile
    else if ( type.equals("csv") ) return (true);	// Comma separated values
    else if ( type.equals("wk1") ) return (true);	// Lotus 1-2-3
    else if ( type.equals("wk3") ) return (true);	// Lotus 1-2-3
    else if ( type.equals("wks") ) return (true);	// MS Works
    else if ( type.equals("xlt") ) return (true);	// Excel
    else if ( type.equals("xlw") ) return (true);	// Excel workspace
    else if ( type.equals("xls") ) return (true);	// Excel
    else if ( type.equals("txt") ) return (true);
    else if ( type.equals("html") ) return (true);
    else if ( type.equals("htm") ) return (true);
    
    return (false);
  }
  
  public static String getFile(String fileName) throws IOException {
    // Reads the whole file with the platform default charset, 2000 chars per read.
    BufferedReader reader = new BufferedReader(new FileReader(fileName));
    char chars[] = new char[2000];
    StringBuffer sb = new StringBuffer();
    int i;
    try {
    while((i = reader.read(chars)) >= 0)
      sb.append(String.valueOf(chars, 0, i));
    } finally {
    reader.close();
    }
    
    return sb.toString();
  }
  
  public static String getFile(InputStream in) throws IOException {
    // Each byte becomes one char in the 0-255 range, so multibyte text is not reassembled. The
    // stream is left open for the caller.
    StringBuffer sb = new StringBuffer();
    int i;
    
    while ((i = in.read()) != -1)
      sb.append( (char) i );
    
    return sb.toString();
  }
  
  /**
   * Only these four count for stripWhitespace and isWhitespace. Other control characters and
   * non-breaking spaces are kept.
   */
  public static final String whitespace = new String(" \t\n\r");
  
  public static String stripCharsInBag (String s, String bag)
  {
    String    returnString;
    
    // removes all characters found in string bag.
    // Returns the resulting string.
    if (isEmpty(s))
      return new String("");
    
    returnString = new String();
    for (int i=0; i < s.length(); i++)
    {
      // Check that current character isn't in the bag.
      char c = s.charAt(i);
      if (bag.indexOf(c) == -1)
        returnString += c;
    }
    
    return returnString;
  }
  
  /****************************************************************************
   * isInteger(Str) : Returns whether or not a given string Str constitutes an
   *		  integer.
   ***************************************************************************/
  
  public static boolean isInteger ( String Str )
  {
    // Whitespace is removed first, so " 1 2 " passes. Null or blank input also returns true
    // because no characters remain. Signs and decimal points fail, and there is no length limit.
    String s = stripWhitespace( Str );
    
    for (int i=0; i < s.length(); i++)
    {
      // Check that current character is a digit
      char c = s.charAt(i);
      
      if (!isDigit(c))
        return (false);
    }
    
    // All characters are numbers
    return true;
  }
  
  /****************************************************************************
   * stripWhitespace(s) : Return a new string that has all whitespace
   *		    characters stripped from it.
   ***************************************************************************/
  
  public static String stripWhitespace (String s)
  {
    return stripCharsInBag (s, whitespace);
  }
  
  /****************************************************************************
   * isDigit(c) : Returns whether or not the character c is a digit.
   ***************************************************************************/
  
  public static boolean isDigit (char c)
  {
    // Only ASCII 0-9 count. Other Unicode digits return false.
    return ( (c >= '0') && (c <= '9') );
  }
  
  /*---------------------------------------------------------------------------
  Function   : isEmail
  Description: Checks that the address has an @ after its first character
  and a period at least two characters beyond the @ sign that
  is not the last character.
  ---------------------------------------------------------------------------*/
  
  static public boolean isEmail (String s)
  {
    int     i;
    int     j;
    
    if (isEmpty(s))
      return false;
    
    if (isWhitespace(s))
      return false;
    
    i       = 1;
    j       = s.length();
    
    // Look for the @ sign.
    while ((i < j) && (s.charAt(i) != '@'))
      i++;
    
    if ((i >= j) || (s.charAt(i) != '@'))
      return false;
    
    // There must be at least one period after the "@" sign.
    i += 2;
    while ((i < j) && (s.charAt(i) != '.'))
      i++;
    
    // The period must exist and must not be at the end of the string.
    return (i < j - 1) && (s.charAt(i) == '.');
  }
  
  /*---------------------------------------------------------------------------
  function    : isBlank (String bs)
  Description : Checks input String var, bs, to see if
  it is null or contains only spaces. If so we return true.
  If not, return false.
  ---------------------------------------------------------------------------*/
  
  public static boolean isBlank(String bs)
  {
    // trim removes every char at or below U+0020, so tabs and newlines also count as blank.
    if (isNull (bs))
      return true;
    else if (bs.trim().length() <= 0)
      return true;
    else
      return false;
  }
  
  /*---------------------------------------------------------------------------
  function    : isEmpty( String bs)
  Description : uses isBlank(...) to check for an empty string.
  Return true for empty.
  ---------------------------------------------------------------------------*/
  
  public static boolean isEmpty( String es)
  {
    return isBlank(es);
  }
  
  /*---------------------------------------------------------------------------
  Function    : isWhitespace(String ws)
  Description : Checks for characters that constitute whitespace.
  if the string is empty, use the isEmpty() function and
  return true as well.
  ---------------------------------------------------------------------------*/
  
  static public boolean isWhitespace(String ws)
  {
    // A string that passes isEmpty has a char above U+0020, which is not in whitespace. The loop
    // therefore returns false, and the result always equals isBlank.
    if (isEmpty(ws))             /* string is EMPTY */
      return true;
    
    for (int i=0; i < ws.length(); i++)
    {
      // Check that current character isn't whitespace.
      char c = ws.charAt(i);
      if (whitespace.indexOf(c) == -1)
        return false;
    }
    // All characters are whitespace.
    return true;
  }
  
  /*---------------------------------------------------------------------------
  Function    : isNull (String ns)
  Description : Checks String ns to see if it is null.
  If so we return true.
  If not, return false.
  ---------------------------------------------------------------------------*/
  
  static public boolean isNull(String ns)
  {
    
    if (ns == null)
      return true;
    else
      return false;
    
  }
}
