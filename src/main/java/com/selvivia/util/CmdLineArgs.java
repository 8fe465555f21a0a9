/*
 * Splits arguments into dash-name/value pairs and bare dash flags, with each key keeping its dash.
 * A token without a dash that is not taken as a value is skipped.
 */
package com.selvivia.util;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

public class CmdLineArgs
{
  Hashtable pairs = null;
  Set       flags = null;

  public CmdLineArgs( String[] args )
  {
    // Process command line parameters
    pairs = new Hashtable();
    flags = new HashSet();
    int i = 0;
    while( i < args.length )
    {
      if ( ! args[i].startsWith("-") )
      {
        ++i;
        continue;
      }
      String arg = args[i++];
      // A dash token followed by a non-dash token becomes a pair, so [-v, -o, out] gives the flag
      // -v and the pair -o=out.
      if ( i < args.length && !args[i].startsWith("-") )
        pairs.put( arg.trim(), args[i++].trim() );
      else
        flags.add( arg.trim() );
    }
  }

  public String get( String key )
  {
    return (String)pairs.get( key );
  }

  public boolean contains( String item )
  {
    return (flags.contains( item ));
  }
}
