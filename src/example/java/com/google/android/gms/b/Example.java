package com.google.android.gms.b;

import java.lang.reflect.Field;

/**
 * Plays the caller of the round: sets the words named on the command line, runs one round and
 * prints every word of the state.
 */
public final class Example {

  /**
   * Runs the example.
   *
   * @param args words to set before the round, each as {@code name=value}: a field of {@link f}
   *     and a decimal int
   * @throws ReflectiveOperationException if a name is not a word of the state
   */
  public static void main(String[] args) throws ReflectiveOperationException {
    f state = new f();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      f.class.getDeclaredField(arg.substring(0, eq))
          .setInt(state, Integer.parseInt(arg.substring(eq + 1)));
    }
    h round = new n(state);
    round.ᵎˋ(new byte[0], new byte[0]);
    for (Field word : f.class.getDeclaredFields()) {
      System.out.println(word.getName() + "=" + word.getInt(state));
    }
  }
}
