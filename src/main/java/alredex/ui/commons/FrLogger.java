/*
 * Static console logger whose every method prints only when debugEnabled is true. That field is
 * private and assigned only in its initializer, so as shown nothing is printed.
 */
package alredex.ui.commons;

public class FrLogger {
    private static boolean debugEnabled = false;
    
    
    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }
    
    public static void debug(String text){
        if(isDebugEnabled())
            System.out.println(text);
    }
    public static void warn(String text){
        if(isDebugEnabled())
            System.out.println(text);
    }
    public static void info(String text){
        if(isDebugEnabled())
            System.out.println(text);
    }
    
    public static void exception(String exceptionText){
        if(isDebugEnabled())
        {
            // The "EXCEPTION" prefix is joined to the text with no separator.
            System.out.println(new StringBuilder("EXCEPTION").append(exceptionText).toString());
        }
    }
}
