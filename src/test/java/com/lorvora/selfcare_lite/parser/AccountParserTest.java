/*
 * Unit tests for the parsers that turn account and profile replies into model objects. They run
 * under Robolectric because one parser reads the app's shared preferences through a Context. Most
 * replies have an outer status and msg, plus an inner data object with its own status. The tests
 * fix which message each failure path keeps and which getter each JSON key is read back through.
 * j() lets the JSON be written with single quotes.
 */
package com.lorvora.selfcare_lite.parser;

import static org.junit.Assert.*;

import android.content.Context;

import com.lorvora.selfcare_lite.model.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* Account and profile replies: sign-up, registration, profile, connections. */
@RunWith(RobolectricTestRunner.class)
public class AccountParserTest {

	/**
	 * Swaps every single quote for a double quote, so no test value may contain an apostrophe.
	 */
	static String j(String s) { return s.replace('\'', '"'); }

	/**
	 * Left unfinished, with no nic key and no closing braces. Each test appends its own ending:
	 * nic plus braces, or braces alone.
	 */
	static final String SIGNED_UP = "{'status':true,'data':{'status':true,'sgn_flag':1,'msg':'Welcome','mobile':'751234567',"
			+ "'name':'Nimal','address':'Kandy','platform':'2','imsi':'41305','is_cocp':'1','email':'n@x.lk'";

	@Test
	public void accountParserSuccessFillsSubscriberRecord() {
		// Each key is read back through the getter that holds it. For example, mobile comes back
		// from getAddress, name from getPhone and nic from getZipCode. sgn_flag 1 becomes page
		// index 1, and the nine-digit mobile is kept as sent.
		RecordForm r = AccountParser.parse(j(SIGNED_UP + ",'nic':'901234567V'}}"));
		assertTrue(r.isSuccess());
		assertEquals(1, r.getPageIndex());
		assertEquals("751234567", r.getAddress());
		assertEquals("Nimal", r.getPhone());
		assertEquals("Kandy", r.getEmail());
		assertEquals("2", r.getCity());
		assertEquals("41305", r.getRegion());
		assertEquals("1", r.isEnabled());
		assertEquals("n@x.lk", r.getReference());
		assertEquals("901234567V", r.getZipCode());
	}

	@Test
	public void accountParserMissingNicIsNull() {
		// Leaving out nic makes the whole result null, not a partly filled record.
		assertNull(AccountParser.parse(j(SIGNED_UP + "}}")));
	}

	@Test
	public void accountParserInnerFalseKeepsFlagAndMsg() {
		// When the inner status is false the parser still returns a record, and it reads sgn_flag
		// and msg from the inner data object.
		RecordForm r = AccountParser.parse(j("{'status':true,'data':{'status':false,'sgn_flag':5,'msg':'Please sign up'}}"));
		assertFalse(r.isSuccess());
		assertEquals(5, r.getPageIndex());
		assertEquals("Please sign up", r.getName());
	}

	@Test
	public void accountParserOuterFalseKeepsTopMsg() {
		// When the outer status is false, msg is read from the top level, and no data object is
		// needed.
		RecordForm r = AccountParser.parse(j("{'status':false,'msg':'Not a subscriber'}"));
		assertFalse(r.isSuccess());
		assertEquals("Not a subscriber", r.getName());
	}

	@Test
	public void homeFlagParserSuccessReadsInnerData() {
		// On success the fields come from the inner data object, not from the top level.
		PaymentDetails p = HomeFlagParser.parse(j("{'status':true,'data':{'mobile':'751234567','home_flag':'1','msg':'Registered'}}"));
		assertTrue(p.isApproved());
		assertEquals("1", p.getHomeFlag());
		assertEquals("Registered", p.getMessage());
	}

	@Test
	public void homeFlagParserOuterFalseKeepsTopMsg() {
		PaymentDetails p = HomeFlagParser.parse(j("{'status':false,'msg':'Try again'}"));
		assertFalse(p.isApproved());
		assertEquals("Try again", p.getMessage());
	}

	@Test
	public void profileParserMapsProfileFields() {
		// The profile sits two data levels deep. The four is_*_empty flags come back through
		// getState, getZip, getCountry and getWebsite, in that order.
		Profile p = ProfileParser.parse(j("{'status':true,'data':{'status':true,'data':{'email':'n@x.lk','first_name':'Nimal',"
				+ "'is_data_confirm':'1','add_home':'Kandy','nic':'901234567V','is_all_empty':'0','is_name_empty':'0',"
				+ "'is_nic_empty':'1','is_add_home_empty':'0'}}}"));
		assertTrue(p.isActive());
		assertEquals("n@x.lk", p.getLastName());
		assertEquals("Nimal", p.getEmail());
		assertEquals("1", p.getPhone());
		assertEquals("Kandy", p.getStreet());
		assertEquals("901234567V", p.getCity());
		assertEquals("0", p.getState());
		assertEquals("0", p.getZip());
		assertEquals("1", p.getCountry());
		assertEquals("0", p.getWebsite());
	}

	@Test
	public void profileParserMissingKeyIsNull() {
		// A single missing key makes the whole profile null.
		assertNull(ProfileParser.parse(j("{'status':true,'data':{'status':true,'data':{'email':'n@x.lk'}}}")));
	}

	@Test
	public void secondaryNumberParserPutsPrimaryFromPrefsFirst() {
		// The primary number comes from the user_session_data preferences, not from the reply.
		// commit() writes synchronously, so the values are there when parse reads them.
		Context c = RuntimeEnvironment.getApplication();
		c.getSharedPreferences("user_session_data", Context.MODE_PRIVATE).edit().putString("primary_no", "0751111111")
				.putString("primary_platform", "1").putString("primary_is_cocp", "0").commit();
		List l = SecondaryNumberParser.parse(j("{'status':true,'data':{'status':true,'data':"
				+ "[{'secondary_number':'0752222222','platform':'2','is_cocp':''}]}}"), c);
		// The primary entry is first in the list and the reply's numbers follow it.
		AccountDetails p = (AccountDetails) l.get(0), s = (AccountDetails) l.get(1);
		assertTrue(p.isPrimary());
		assertEquals("0751111111", p.getBankName());
		assertEquals("1", p.getBranch());
		assertFalse(s.isPrimary());
		assertEquals("0752222222", s.getBankName());
		assertEquals("2", s.getBranch());
		// An empty is_cocp comes back as "0".
		assertEquals("0", s.getStatus());
	}

	@Test
	public void secondaryNumberParserInnerFalseGivesMsgItem() {
		// When the inner status is false, the result is one unverified item that carries msg in
		// getAccountNumber.
		List l = SecondaryNumberParser.parse(j("{'status':true,'data':{'status':false,'msg':'No connections'}}"),
				RuntimeEnvironment.getApplication());
		AccountDetails a = (AccountDetails) l.get(0);
		assertFalse(a.isVerified());
		assertEquals("No connections", a.getAccountNumber());
	}

	@Test
	public void mobileListParserItemsReadAsOtherConnection() {
		List l = MobileListParser.parse(j("{'status':true,'data':{'status':true,'data':[{'mobile':'0753333333'}]}}"));
		// Each item is both a Form (submitted) and an OtherConnection.
		assertTrue(((Form) l.get(0)).isSubmitted());
		assertEquals("0753333333", ((OtherConnection) l.get(0)).getMobile());
	}

	@Test
	public void mobileListParserInnerFalseGivesMessageItem() {
		// This failure path reads the key message, not msg, and returns it through getBody.
		Form f = (Form) MobileListParser.parse(j("{'status':true,'data':{'status':false,'message':'No numbers on NIC'}}")).get(0);
		assertFalse(f.isSubmitted());
		assertEquals("No numbers on NIC", f.getBody());
	}
}
