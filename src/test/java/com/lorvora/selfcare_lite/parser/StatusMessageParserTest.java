/*
 * Checks how the status and message reply parsers turn the server's two-level JSON reply into the
 * model objects they return. Each reply has an outer status and msg, and an inner data object with
 * its own status and payload. Each test writes a reply with j, passes it to one parser's static
 * parse, and asserts on the getters that parser is expected to fill. The tests pin down what each
 * parser gives when the outer or the inner status is false: null, or an object that carries the
 * server's text.
 */
package com.lorvora.selfcare_lite.parser;

import static org.junit.Assert.*;

import com.lorvora.selfcare_lite.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Status/message replies: connections, VAS activation, mail, payment link, rating, data log. */
@RunWith(RobolectricTestRunner.class)
public class StatusMessageParserTest {

	/**
	 * Every single quote becomes a double quote, so "{'status':true}" turns into {"status":true}.
	 * For that reason no test reply can contain an apostrophe inside a value.
	 */
	static String j(String s) { return s.replace('\'', '"'); }

	@Test
	public void statusParserGivesInnerStatusAsLoggedIn() {
		assertTrue(StatusParser.parse(j("{'status':true,'msg':'Added','data':{'status':true}}")).isLoggedIn());
	}

	@Test
	public void statusParserOuterFalseIsNull() {
		// The outer status is false and there is no data object, so the parser is expected to
		// return null, not a model.
		assertNull(StatusParser.parse(j("{'status':false,'msg':'Denied'}")));
	}

	@Test
	public void statusOnlyParserMarksDataLogSent() {
		assertTrue(StatusOnlyParser.parse(j("{'status':true,'data':{'status':true}}")).isSelected());
	}

	@Test
	public void ratingSubmitParserSuccessIsFavorite() {
		assertTrue(RatingSubmitParser.parse(j("{'status':true,'data':{'status':true}}")).isFavorite());
	}

	@Test
	public void ratingSubmitParserInnerFalseIsNull() {
		// Unlike MessageParser below, an inner false here gives null, not an object that carries
		// the failure.
		assertNull(RatingSubmitParser.parse(j("{'status':true,'data':{'status':false}}")));
	}

	@Test
	public void messageParserKeepsServerTextOnInnerFailure() {
		// The failure text sits under data.message and is expected from getFileName, so it can be
		// shown even though the inner status is false.
		Attachment a = MessageParser.parse(j("{'status':true,'data':{'status':false,'message':'Mail failed'}}"));
		assertEquals("Mail failed", a.getFileName());
	}

	@Test
	public void emailConfirmParserTakesOuterMsgAndInnerStatus() {
		// msg is read from the outer level, while isActive follows the inner data.status.
		Profile p = EmailConfirmParser.parse(j("{'status':true,'msg':'Email confirmed','data':{'status':true}}"));
		assertEquals("Email confirmed", p.getFirstName());
		assertTrue(p.isActive());
	}

	@Test
	public void dataStatusParserSuccessKeepsData() {
		// On inner success the string under data.data goes to getPassword, and the inner status
		// goes to isRememberMe.
		LoginRequest r = DataStatusParser.parse(j("{'status':true,'data':{'status':true,'data':'VAS activated'}}"));
		assertEquals("VAS activated", r.getPassword());
		assertTrue(r.isRememberMe());
	}

	@Test
	public void dataStatusParserInnerFalseKeepsMsg() {
		// On inner failure the same getter holds data.msg instead, and isRememberMe is false.
		LoginRequest r = DataStatusParser.parse(j("{'status':true,'data':{'status':false,'msg':'Already active'}}"));
		assertEquals("Already active", r.getPassword());
		assertFalse(r.isRememberMe());
	}

	@Test
	public void dataParserKeepsInnerDataAsText() {
		assertEquals("Pack activated", DataParser.parse(j("{'status':true,'data':{'status':true,'data':'Pack activated'}}")).getValue());
	}

	@Test
	public void dataParserInnerFalseLosesServerText() {
		// When the inner status is false the text under data.data is lost, because the whole
		// result is null.
		assertNull(DataParser.parse(j("{'status':true,'data':{'status':false,'data':'Low balance'}}")));
	}

	@Test
	public void textDataParserGivesLabel() {
		assertEquals("Tone set", TextDataParser.parse(j("{'status':true,'data':{'status':true,'data':'Tone set'}}")).getLabel());
	}

	@Test
	public void shareLinkParserSuccessGivesPaymentUrl() {
		Step s = ShareLinkParser.parse(j("{'status':true,'data':{'status':true,'url':'https://localhost/pay','mobile':'0751234567'}}"));
		assertTrue(s.isDone());
		assertEquals("https://localhost/pay", s.getDescription());
	}

	@Test
	public void shareLinkParserInnerFalseGivesInnerMsg() {
		// Both levels carry a msg, and when only the inner status is false the inner msg becomes
		// the title.
		Step s = ShareLinkParser.parse(j("{'status':true,'msg':'outer','data':{'status':false,'msg':'Invalid amount'}}"));
		assertFalse(s.isDone());
		assertEquals("Invalid amount", s.getTitle());
	}

	@Test
	public void shareLinkParserOuterFalseGivesOuterMsg() {
		// An outer false with no data object still yields a Step, not null, titled with the outer
		// msg.
		Step s = ShareLinkParser.parse(j("{'status':false,'msg':'Gateway down'}"));
		assertFalse(s.isDone());
		assertEquals("Gateway down", s.getTitle());
	}

	@Test
	public void shareLinkParserMissingUrlIsNull() {
		// An inner success without url gives null, so url is required for a usable Step.
		assertNull(ShareLinkParser.parse(j("{'status':true,'data':{'status':true,'mobile':'0751234567'}}")));
	}

	@Test
	public void ratingParserGivesAverageAndTotal() {
		// The rating values sit one level deeper, under data.data. They come back as strings:
		// "4.5" from getNickname and "120" from getAvatarUrl.
		Contact c = RatingParser.parse(j("{'status':true,'data':{'status':true,'data':{'average_rating':'4.5','total':'120'}}}"));
		assertTrue(c.isFavorite());
		assertEquals("4.5", c.getNickname());
		assertEquals("120", c.getAvatarUrl());
	}
}
