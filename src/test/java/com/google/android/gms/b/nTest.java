package com.google.android.gms.b;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;
import java.util.Random;
import org.junit.jupiter.api.Test;

/** Tests of the round {@link n}, joined to its state {@link f} as a caller joins them. */
class nTest {

  /** Every word of the state, by name, since Java does not promise the order of its fields. */
  private static final Field[] WORDS = f.class.getDeclaredFields();

  static {
    Arrays.sort(WORDS, Comparator.comparing(Field::getName));
  }

  /** Returns a state whose every word is drawn from a random source with the given seed. */
  private static f randomState(long seed) throws IllegalAccessException {
    Random random = new Random(seed);
    f state = new f();
    for (Field word : WORDS) {
      word.setInt(state, random.nextInt());
    }
    return state;
  }

  /** Runs one round over the state through the round interface, with empty arrays. */
  private static void runRound(f state) {
    h round = new n(state);
    round.ᵎˋ(new byte[0], new byte[0]);
  }

  /**
   * One round leaves the words that the closing comments of n.java name, leaves every word as
   * listed in {@code randomState1Round.txt} (what the first commit's round gives for that state,
   * {@code name=value} a line), and changes no array.
   */
  @Test
  void roundLeavesTheWordsItsCommentsName() throws IllegalAccessException, IOException {
    f state = randomState(1);
    byte[] inputBuf = {1, 2, 3};
    byte[] outputBuf = {4, 5, 6};
    h round = new n(state);
    round.ᵎˋ(inputBuf, outputBuf);

    assertEquals((state.ⁱᐧ | state.ٴⁱ) ^ state.ˏᵎ, state.ﹶʽ);
    int apart = state.ᴵ & ~state.ٴˏ;
    int both = state.ᴵ & state.ٴˏ;
    assertEquals(apart, state.ـˉ);
    assertEquals(apart, state.ᵔˊ);
    assertEquals(both, state.ᵔˉ);
    assertEquals(both, state.a);
    assertEquals(both, state.ˋˉ);
    assertEquals((state.ٴˏ ^ state.ᴵ) & state.ٴˆ, state.ˆʿ);
    assertEquals(state.ʻˋ & ~state.ˎᐧ, state.ˉٴ);
    assertEquals(state.ʻˋ & ~state.ˎᐧ, state.ᴵˏ);
    assertEquals(state.ʻˋ & state.ˎᐧ, state.ᵢʽ);
    assertEquals(state.ʻˋ & state.ˎᐧ, state.ᴵᵢ);
    assertEquals(state.ˎᐧ ^ state.ʻˋ, state.ⁱˎ);
    assertArrayEquals(new byte[] {1, 2, 3}, inputBuf);
    assertArrayEquals(new byte[] {4, 5, 6}, outputBuf);

    Properties expected = new Properties();
    try (InputStream in = nTest.class.getResourceAsStream("randomState1Round.txt")) {
      expected.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    assertEquals(WORDS.length, expected.size());
    for (Field word : WORDS) {
      assertEquals(Integer.parseInt(expected.getProperty(word.getName())), word.getInt(state),
          word.getName());
    }
  }

  /**
   * Bit k of every word after a round equals bit k of the same word after a round over the state
   * whose words are all ones or all zeros by bit k of the input words.
   */
  @Test
  void eachResultBitDependsOnlyOnTheSameInputBit() throws IllegalAccessException {
    f input = randomState(2);
    f whole = randomState(2);
    runRound(whole);
    for (int k = 0; k < Integer.SIZE; k++) {
      f spread = new f();
      for (Field word : WORDS) {
        word.setInt(spread, -((word.getInt(input) >>> k) & 1));
      }
      runRound(spread);
      for (Field word : WORDS) {
        int bit = k;
        assertEquals((word.getInt(whole) >>> k) & 1, (word.getInt(spread) >>> k) & 1,
            () -> word.getName() + ", bit " + bit);
      }
    }
  }

  /** A round over a null state is built without error and throws when it runs. */
  @Test
  void nullStateThrowsOnlyWhenTheRoundRuns() {
    h round = new n(null);
    assertThrows(NullPointerException.class, () -> round.ᵎˋ(new byte[0], new byte[0]));
  }
}
