package edu.kit.tools.cmdline;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits option definitions into compulsory and other ones and matches user parameters against
 * both. Parsing returns and changes the same Argument instances it was given.
 */
public class ArguParser
{
   private Argument[]compulsoryArgs;//Array of compulsory arguments
   private Argument[]allOtherArgs; //All other args

   //this added for flexibility:
   public ArguParser(Argument[]allNonCompulsoryArgs, Argument[] compulsoryArgs)
   {
      this.compulsoryArgs=compulsoryArgs;
      this.allOtherArgs=allNonCompulsoryArgs;
   }


   //Array to 2 arrays (compulsory + normal)
   public ArguParser(Argument[]allNonCompulsoryArgs)
   {
      // Two passes: the first counts the required entries so both arrays get their exact size, and
      // the second fills them in input order.
      int allArgs=allNonCompulsoryArgs.length;
      int noOfCompulsory=0;
      int noOfNonCompulsory=0;

      for(int i=0; i<allArgs; i++)
      {
         if(allNonCompulsoryArgs[i].isRequired())
            noOfCompulsory++;
      }
      noOfNonCompulsory=allArgs-noOfCompulsory;

      compulsoryArgs=new Argument[noOfCompulsory];
      allOtherArgs=new Argument[noOfNonCompulsory];

      // The counters are reused as write positions in the second pass.
      noOfCompulsory=0;
      noOfNonCompulsory=0;
      for(int i=0; i<allArgs; i++)
      {
         if(allNonCompulsoryArgs[i].isRequired())
         {
            compulsoryArgs[noOfCompulsory]=allNonCompulsoryArgs[i];
            noOfCompulsory++;
         }
         else
         {
            allOtherArgs[noOfNonCompulsory]=allNonCompulsoryArgs[i];
            noOfNonCompulsory++;
         }
      }
   }


   //returns parsed args, or exception on error
   //ALGO
   //1. make list to hold parsed args
   //2. loop thru the user's parameters
   //      -if on option, add to list
   //      -if on something else, add arg to last Argument
   //3. expand list into array
   public Argument[] parseArgs(String[]params) throws RequiredArgumentsMissingException, UnknownArgumentsPresentException
   {
      //STEP1:
      List<Argument>parsed=new ArrayList<Argument>();

      //STEP2:
      //Null check: if no opts specified, opts not allowed!
      if(allOtherArgs==null&&compulsoryArgs==null)
      {
         throw new UnknownArgumentsPresentException();
      }

      // Non-option parameters are attached to the entry at this index. Example: "-f", "x" adds the
      // -f argument at 0, then sets "x" as its value.
      int vectorElementCount=-1;//index of last added Argument to list, init to -1 (empty)
      for(int whichParam=0; whichParam<params.length; whichParam++)
      {
         Argument newestParam=null;//clear the param

         // Null means the parameter does not start with '-'. Unknown options, a bare "-" and a
         // bare "--" throw instead.
         if((newestParam=isItAnOption(params[whichParam]))==null)//not a param-->add arg
            optionArgPresent(params[whichParam], vectorElementCount<0?null:parsed.get(vectorElementCount));

         if(newestParam!=null)
            vectorElementCount=addParamToParsedArgs(newestParam, parsed, vectorElementCount);

      }
      //list-->array
      Argument[]parsedArguments=parsed.toArray(new Argument[parsed.size()]);

      if(compulsoryArgs!=null)
      {
         checkCompulsoryArgsPresent(parsedArguments);
      }

      return parsedArguments;
   }


   /**
    * Each parsed entry that is required counts once, and the total must equal the number of
    * compulsory arguments.
    */
   private void checkCompulsoryArgsPresent(Argument[]parsedArguments) throws RequiredArgumentsMissingException
   {
      if(compulsoryArgs==null)
         return;
      int numberOfCompulsoryArgsSuppliedByUser=0;//init
      for(int i=parsedArguments.length-1; i>=0; i--)//count number of compulsory args arguments
      {
         if(parsedArguments[i].isRequired())
            numberOfCompulsoryArgsSuppliedByUser++;
      }

      if(compulsoryArgs.length!=numberOfCompulsoryArgsSuppliedByUser)
      {
         throw new RequiredArgumentsMissingException();
      }
   }


   //when called, have i NOT found an option.
   //so what i have found is an argument
   /** \param userParameter that the user passed as a parameter
    * Method adds userParameter to last main arg as its argument*
    */
   private void optionArgPresent(String userParameter, Argument newestParam) throws UnknownArgumentsPresentException
   {
      //CHECK
      if(userParameter.startsWith("-"))
      {
         throw new UnknownArgumentsPresentException();
      }

      //add argument to last arg..
      if(newestParam!=null)
      {
         // A second value for the same option overwrites the first.
         newestParam.setArgument(userParameter);
      }
   }

   //Check if userParameter is an option
   //purpose of method: to match if against Argus
   private Argument isItAnOption(String userParameter) throws UnknownArgumentsPresentException
   {
      // Returns null for a non-option and the matching Argument for a known option. Throws for
      // anything else.
      Argument foundArgument=null;

      //1. Check if Option or Argument
      if(!userParameter.startsWith("-"))//NOT AN OPTION, an empty one included
         return foundArgument;
      //NORMAL ONE
      else if(userParameter.length()>1)
      {
         boolean isLongParam;
         // "--name" is compared only against long options. "-name" is compared by its first char
         // against short options and in full against long options, so "-vx" matches short option
         // 'v'.
         if(userParameter.charAt(1)=='-')//LONG
         {
            isLongParam=true;
            if(userParameter.length()>2)
               userParameter=new String(userParameter.substring(2));
            else
               throw new UnknownArgumentsPresentException();
         }
         else//SHORT
         {
            isLongParam=false;
            userParameter=new String(userParameter.substring(1));
         }
         // Indices start one past the end because they are decremented before use. -1 skips a null
         // array.
         int whereInCompulsoryArgs=-1;
         int whereInOtherArgs=-1;

         if(compulsoryArgs!=null)
            whereInCompulsoryArgs=compulsoryArgs.length;
         if(allOtherArgs!=null)
            whereInOtherArgs=allOtherArgs.length;

         //Keep looking for args in compulsory AND others, until both are -1'd or an argu is found!
         while(!(foundArgument!=null)&&(whereInCompulsoryArgs>=0||whereInOtherArgs>=0))
         {
            whereInCompulsoryArgs--;
            whereInOtherArgs--;

            //CHECK FOR COMPULSORY ARGS
            if((whereInCompulsoryArgs>=0)
                  &&((userParameter.charAt(0)==compulsoryArgs[whereInCompulsoryArgs].getShortOption()&&(!isLongParam))
                  ||(userParameter.equals(compulsoryArgs[whereInCompulsoryArgs].getLongOption()))))
               foundArgument=compulsoryArgs[whereInCompulsoryArgs];

            //CHECK FOR OTHER (NON COMPULSORY) ARGS
            if((whereInOtherArgs>=0)
                  &&((userParameter.charAt(0)==allOtherArgs[whereInOtherArgs].getShortOption())
                  &&(!isLongParam)||userParameter.equals(allOtherArgs[whereInOtherArgs].getLongOption())))
               foundArgument=allOtherArgs[whereInOtherArgs];
         }       
         if(foundArgument==null)
            throw new UnknownArgumentsPresentException();

         return foundArgument;
      }
      else
         throw new UnknownArgumentsPresentException();//-x
   }

   /**
    * Prints the other arguments, then the compulsory ones, each in reverse order.
    */
   public void usage(String mainClass)
   {
      System.out.println("Usage:");
      System.out.println("java "+mainClass);
      System.out.println("Parameters:");
      System.out.println("Shortname: Longname: Arguments: Required: Description");
      if(allOtherArgs!=null)
      {
         for(int i=allOtherArgs.length-1; i>=0; i--)
         {
            System.out.println(allOtherArgs[i]);
         }
      }
      if(compulsoryArgs!=null)
      {
         for(int i=compulsoryArgs.length-1; i>=0; i--)
         {
            System.out.println(compulsoryArgs[i]);
         }
      }
   }

   /**
    * The same option given again, with equal long options ignoring case and equal short options,
    * takes its old slot. The returned index is that of the entry just named.
    */
   private int addParamToParsedArgs(Argument newestParam, List<Argument>myParsedArgs, int vectorElementCount)
	{
		boolean itsAnOriginal = true;
		//adding if option:
		//find any possible duplicates thru the entire list
		for (int i = myParsedArgs.size() - 1; i >= 0; i--)
		{
			if(myParsedArgs.get(i).getLongOption().equalsIgnoreCase(newestParam.getLongOption())
					&& myParsedArgs.get(i).getShortOption() == newestParam.getShortOption())
			{
				itsAnOriginal = false;
				System.out.println("Replacing Duplicate Option: " + myParsedArgs.get(i).getLongOption() + ": "
						+ myParsedArgs.get(i).getArgument() + "with: " + newestParam.getLongOption() + ": "
						+ newestParam.getArgument());
				myParsedArgs.set(i, newestParam);//overwrite with the new one.
				vectorElementCount = i;
			}
		}
		if (itsAnOriginal)
		{
			myParsedArgs.add(newestParam);//add new param to list
			vectorElementCount = myParsedArgs.size() - 1;
		}
		return vectorElementCount;
	}
}
