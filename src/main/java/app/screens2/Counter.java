package app.screens2;

public abstract class Counter {

    public static int count = 0;
    private static int limit = 0;

    /**
     * Increment the counter
     * @return true if the counter was below the limit and was incremented,
     * otherwise resets the counter to zero and returns false
     */
    public static boolean advance(){
        // With a limit of 2, count runs 0, 1, 2. The next call resets it to 0 and returns false.
        if(count < limit) count++;
        else{
          count = 0;
          return false;
        }
        return true;
    }

    public static void setLimit(int limit){
        Counter.limit = limit;
        // Changing the limit always restarts the counter at 0.
        count = 0;
    }
}
