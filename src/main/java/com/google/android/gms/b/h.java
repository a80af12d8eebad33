package com.google.android.gms.b;

/**
 * One round over a shared state. Callers hold a round through this type and run it with one
 * call; what the call reads and writes is up to the implementation.
 */
interface h {

  /**
   * Runs the round once.
   *
   * @param inputBuf the input bytes handed to the round
   * @param outputBuf the output bytes handed to the round
   */
  void ᵎˋ(byte[] inputBuf, byte[] outputBuf);
}
