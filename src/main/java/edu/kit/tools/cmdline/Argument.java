/*
 * Describes one command-line option: whether it is required, its long and short names, whether it
 * takes a value, its current value and a help text. ArguParser splits options by isRequired,
 * matches user tokens against getShortOption and getLongOption, and passes the plain token that
 * follows a matched option to setArgument. toString formats one row of the usage listing.
 */
package edu.kit.tools.cmdline;

public class Argument
{
   public static final int NO_ARG=0;
   public static final int HAS_ARG=1;

   public static final boolean REQUIRED=true;
   public static final boolean NOT_REQUIRED=false;

   protected boolean required; //can be used in compulsoryArgs (and allOtherArgs)
   protected String longOption; //no '--' needed.

   protected char shortOption;//put ' ' if none
   protected String argument; //if needed, put null if not
   protected int argPresent; //Argument.NO_ARG or Argument.HAS_ARG
   protected String description;

   public Argument(boolean required, String longOption, int argPresent, String argument, String description)
   {
      //A char ' ' stands for a missing short option, a String " " for a missing long option.
      this(required, longOption, ' ', argPresent, argument, description);
   }

   public Argument(boolean required, char shortOption, int argPresent, String argument, String description)
   {
      this(required, " ", shortOption, argPresent, argument, description);
   }

   public Argument(boolean required, String longOption, char shortOption, int argPresent, String argument, String description)
   {
      this.required=required;
      this.longOption=longOption;
      this.shortOption=shortOption;
      // The value becomes "No Arg" when none is given or when argPresent is NO_ARG, so new
      // Argument(false, "out", 'o', NO_ARG, "x.txt", d) stores "No Arg".
      this.argPresent=argPresent;

      //rather than null, put "No Arg"
      if(argument==null||argPresent==NO_ARG)
         this.argument=new String("No Arg");
      else
         this.argument=argument;

      this.description=description;
   }
   /**
    * Starts with the value "No Arg" whatever argPresent says; a value arrives only later through
    * setArgument.
    */
   public Argument(boolean required, String longOption, char shortOption, int argPresent, String description)
   {
      this.required=required;
      this.longOption=longOption;
      this.shortOption=shortOption;
      this.argPresent=argPresent;

      this.argument=new String("No Arg");
      this.description=description;
   }



   @Override
   public String toString()
   {
      String printableRequired;
      if(required)
      {
         printableRequired=new String("REQUIRED");
      }
      else
      {
         printableRequired=new String("NOT REQUIRED");
      }

      // Follows the column order of the usage header, with argPresent printed as its number, e.g.
      // "-o : --out :1 : REQUIRED : text".
      String details= new String("-"+shortOption+" : --"+longOption+" :"+
            argPresent+" : "+printableRequired+" : "+description);
      return details;
   }

   public boolean isRequired()
   {
      return required;
   }
   public String getLongOption()
   {
      return longOption;
   }
   public char getShortOption()
   {
      return shortOption;
   }

   /**
    * Each plain token that follows this option replaces the stored value.
    */
   public void setArgument(String argument)
   {
      this.argument=argument;
   }
   public String getArgument()
   {
      return argument;
   }
   public int getArgPresent()
   {
      return argPresent;
   }
}
