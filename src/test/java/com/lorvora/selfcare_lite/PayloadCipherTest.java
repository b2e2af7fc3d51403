/*
 * Round-trips multi-script JSON text through PayloadCipher, checking the hex form and that decrypt
 * accepts input ending in a newline.
 */
package com.lorvora.selfcare_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadCipherTest {

	@Test
	public void encryptedHexReadBackWithTrailingNewlineGivesTextBack() throws Exception {
		String s = "{\"msg\":\"ආයුබෝවන් வணக்கம் é\",\"status\":true}";
		String hex = PayloadCipher.encode(new PayloadCipher().encrypt(s));
		// Lowercase hex in whole groups of 32 digits, that is, 16-byte blocks.
		assertTrue(hex.matches("([0-9a-f]{32})+"));
		assertEquals(s, new String(new PayloadCipher().decrypt(hex + "\n")));
	}
}
