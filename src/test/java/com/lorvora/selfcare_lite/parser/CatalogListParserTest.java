/*
 * Tests for the catalogue list parsers, each fed an item array. ok() wraps that array in a reply
 * whose outer and inner status are both true. The tests fix which getter each JSON key is read
 * back through, and how each parser handles failure. They also cover special cases: one bad entry
 * empties the whole list, placeholder subscription dates come back blank, the track list needs a
 * next flag, and the subject list starts with a prompt row.
 */
package com.lorvora.selfcare_lite.parser;

import static org.junit.Assert.*;

import com.lorvora.selfcare_lite.model.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Catalogue lists: packs, VAS, subscriptions, ringtones, eServices, mail subjects. */
@RunWith(RobolectricTestRunner.class)
public class CatalogListParserTest {

	/**
	 * Converts quotes after joining the pieces, so the item text may use single quotes but no
	 * value may contain an apostrophe.
	 */
	static String ok(String items) {
		return ("{'status':true,'data':{'status':true,'data':" + items + "}}").replace('\'', '"');
	}

	@Test
	public void categoryListMapsIdAndName() {
		Pair p = (Pair) CategoryListParser.parse(ok("[{'id':'3','name':'Data packs'}]")).get(0);
		assertEquals("3", p.getFirst());
		assertEquals("Data packs", p.getSecond());
	}

	@Test
	public void categoryListInnerFalseIsNull() {
		// An inner status of false gives null here, while the subscription list gives an item
		// instead.
		assertNull(CategoryListParser.parse("{\"status\":true,\"data\":{\"status\":false,\"msg\":\"x\"}}"));
	}

	@Test
	public void categoryListOuterFalseIsNull() {
		assertNull(CategoryListParser.parse("{\"status\":false,\"msg\":\"x\"}"));
	}

	@Test
	public void offerListMapsOffer() {
		ContactInfo c = (ContactInfo) OfferListParser.parse(ok("[{'id':'11','offer_display_name':'1GB','offer_description':'30 days'}]")).get(0);
		assertEquals("11", c.getFirstName());
		assertEquals("1GB", c.getLastName());
		assertEquals("30 days", c.getMiddleName());
	}

	@Test
	public void offerListLosesWholeListOnOneBadEntry() {
		// The second offer lacks two keys, so the whole list is null and the valid first offer is
		// lost too.
		assertNull(OfferListParser.parse(ok("[{'id':'11','offer_display_name':'1GB','offer_description':'d'},{'id':'12'}]")));
	}

	@Test
	public void ringtoneListMapsCategory() {
		PersonName n = (PersonName) RingtoneListParser.parse(ok("[{'id':'4','name':'Tones','is_ringtone':'1'}]")).get(0);
		assertEquals("4", n.getGiven());
		assertEquals("Tones", n.getMiddle());
		assertEquals("1", n.getFamily());
	}

	@Test
	public void vasListMapsAllEightKeys() {
		PostalAddress a = (PostalAddress) VasListParser.parse(ok("[{'vas_id':'9','vas_display_name':'News','vas_description':'Daily',"
				+ "'is_magic':'0','is_sms':'1','is_ringtone':'0','is_url':'1','url':'https://localhost/news'}]")).get(0);
		assertEquals("9", a.getStreet());
		assertEquals("News", a.getStreet2());
		assertEquals("Daily", a.getCity());
		assertEquals("0", a.getState());
		assertEquals("1", a.getZip());
		assertEquals("0", a.getCountry());
		assertEquals("1", a.getPhone());
		assertEquals("https://localhost/news", a.getFax());
	}

	@Test
	public void subscriptionListBlanksPlaceholderDatesAndKeepsRingtoneVcode() {
		// The dates '0000-00-00' and 'na' both come back as empty strings, while real dates are
		// kept. The second entry has is_ringtone '0' and no vcode key, yet it still parses, with a
		// null deadline.
		List l = SubscriptionListParser.parse(ok("[{'id':'5','vas_display_name':'Tune','act_date':'0000-00-00','renew_date':'na',"
				+ "'is_ringtone':'1','is_deactivate':'1','vcode':'V77'},{'id':'6','vas_display_name':'News','act_date':'2024-01-02',"
				+ "'renew_date':'2024-02-02','is_ringtone':'0','is_deactivate':'0'}]"));
		Survey t = (Survey) l.get(0), n = (Survey) l.get(1);
		assertTrue(t.isCompleted());
		assertEquals("5", t.getDescription());
		assertEquals("Tune", t.getOwner());
		assertEquals("", t.getCreatedBy());
		assertEquals("", t.getUpdatedBy());
		assertEquals("1", t.getStatus());
		assertEquals("1", t.getPriority());
		assertEquals("V77", t.getDeadline());
		assertEquals("2024-01-02", n.getCreatedBy());
		assertEquals("2024-02-02", n.getUpdatedBy());
		assertNull(n.getDeadline());
	}

	@Test
	public void subscriptionListInnerFalseGivesOneUncompletedItem() {
		// When the inner status is false, the result is one item marked not completed, rather than
		// null.
		List l = SubscriptionListParser.parse("{\"status\":true,\"data\":{\"status\":false,\"msg\":\"No subscriptions\"}}");
		assertEquals(1, l.size());
		assertFalse(((Survey) l.get(0)).isCompleted());
	}

	@Test
	public void subscriptionListOuterFalseIsNull() {
		assertNull(SubscriptionListParser.parse("{\"status\":false,\"msg\":\"x\"}"));
	}

	@Test
	public void namedItemListMapsRingtoneCategory() {
		Message m = (Message) NamedItemListParser.parse(ok("[{'id':'2','name':'Pop'}]")).get(0);
		assertEquals("2", m.getSubject());
		assertEquals("Pop", m.getBody());
	}

	@Test
	public void trackListGivesNextFlagOnEveryTrack() {
		// next sits in the inner data object beside the array, and each of the two tracks reports
		// it through isActive.
		List l = TrackListParser.parse(("{'status':true,'data':{'status':true,'next':true,'data':[{'id':'1','title':'Song',"
				+ "'album':'Hits','v_code':'T1'},{'id':'2','title':'Tune','album':'Hits','v_code':'T2'}]}}").replace('\'', '"'));
		Schedule s = (Schedule) l.get(0);
		assertEquals("Song", s.getEndTime());
		assertEquals("Hits", s.getRepeatRule());
		assertEquals("T1", s.getReminder());
		assertTrue(s.isActive());
		assertTrue(((Schedule) l.get(1)).isActive());
	}

	@Test
	public void trackListWithoutNextIsNull() {
		// ok() adds no next key, and without it the parser returns null.
		assertNull(TrackListParser.parse(ok("[{'id':'1','title':'Song','album':'Hits','v_code':'T1'}]")));
	}

	@Test
	public void serviceCodeListMapsEService() {
		Employee e = (Employee) ServiceCodeListParser.parse(ok("[{'e_service_id':'7','description':'Balance','code':'#456#'}]")).get(0);
		assertEquals("7", e.getFirstName());
		assertEquals("Balance", e.getLastName());
		assertEquals("#456#", e.getDepartment());
	}

	@Test
	public void subjectListStartsWithPlaceholder() {
		// A prompt with id "0" is placed at index 0, and the reply's subjects follow it.
		List l = SubjectListParser.parse(ok("[{'id':'8','subject':'Billing'}]"));
		Coordinates p = (Coordinates) l.get(0), s = (Coordinates) l.get(1);
		assertEquals("0", p.getId());
		assertEquals("-- Select a Subject --", p.getSubject());
		assertEquals("8", s.getId());
		assertEquals("Billing", s.getSubject());
	}
}
