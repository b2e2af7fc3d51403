/*
 * Tests for the information and location list parsers. ok() wraps an item array in a reply whose
 * outer and inner status are both true. The tests fix which getter each key comes back through,
 * how a JSON null is turned into text, and that a missing key nulls the whole list.
 * ServiceAvailabilityParser also takes the application Context.
 */
package com.lorvora.selfcare_lite.parser;

import static org.junit.Assert.*;

import com.lorvora.selfcare_lite.SubscriberInfo;
import com.lorvora.selfcare_lite.model.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* Information and location lists: emergency numbers, districts, towns, shop types, shops, map, transactions. */
@RunWith(RobolectricTestRunner.class)
public class LocationListParserTest {

	/**
	 * Converts quotes after joining, so no test value may contain an apostrophe.
	 */
	static String ok(String items) {
		return ("{'status':true,'data':{'status':true,'data':" + items + "}}").replace('\'', '"');
	}

	@Test
	public void contactListMapsEmergencyNumbers() {
		// A parsed entry is marked verified, and name and number come back through getPhone and
		// getWebsite.
		ContactRecord c = (ContactRecord) ContactListParser.parse(ok("[{'name':'Police','number':'119'}]")).get(0);
		assertTrue(c.isVerified());
		assertEquals("Police", c.getPhone());
		assertEquals("119", c.getWebsite());
	}

	@Test
	public void contactListInnerFalseGivesUnverifiedItem() {
		// When the inner status is false, the result is one unverified item rather than null.
		List l = ContactListParser.parse("{\"status\":true,\"data\":{\"status\":false,\"msg\":\"None\"}}");
		assertEquals(1, l.size());
		assertFalse(((ContactRecord) l.get(0)).isVerified());
	}

	@Test
	public void statusListMapsDistricts() {
		Note n = (Note) StatusListParser.parse(ok("[{'id':'1','name':'Colombo'}]")).get(0);
		assertEquals("1", n.getAuthor());
		assertEquals("Colombo", n.getText());
	}

	@Test
	public void nameListMapsTowns() {
		ShippingInfo s = (ShippingInfo) NameListParser.parse(ok("[{'id':'21','name':'Dehiwala'}]")).get(0);
		assertEquals("21", s.getCity());
		assertEquals("Dehiwala", s.getPostcode());
	}

	@Test
	public void planListKeepsJsonNullAsNullText() {
		// A JSON null for pre becomes the four-letter text "null", not a Java null.
		Product p = (Product) PlanListParser.parse(ok("[{'id':'2','post':'Bill pay','pre':null,'name':'Shop'}]")).get(0);
		assertEquals("2", p.getName());
		assertEquals("Bill pay", p.getPrice());
		assertEquals("null", p.getCategory());
		assertEquals("Shop", p.getDescription());
	}

	@Test
	public void placeListMapsShops() {
		SubscriberInfo s = (SubscriberInfo) PlaceListParser.parse(ok("[{'address':'1 Main St','latitude':'6.9','longitude':'79.8',"
				+ "'name':'City shop'}]")).get(0);
		assertEquals("1 Main St", s.getAddress());
		assertEquals("6.9", s.getLatitude());
		assertEquals("79.8", s.getLongitude());
		assertEquals("City shop", s.getName());
	}

	@Test
	public void nearbyLocationListMapsCoordinates() {
		// Each parsed location reports isPaid as true.
		Invoice i = (Invoice) NearbyLocationListParser.parse(ok("[{'latitude':'6.9','longitude':'79.8','location':'Colombo'}]")).get(0);
		assertTrue(i.isPaid());
		assertEquals("6.9", i.getLatitude());
		assertEquals("79.8", i.getLongitude());
		assertEquals("Colombo", i.getLocation());
	}

	@Test
	public void serviceAvailabilityMapsFlags() {
		// Each of the four availability flags maps to its own getter. The message string 'null' is
		// kept as text.
		OrderItem o = (OrderItem) ServiceAvailabilityParser.parse(ok("[{'service_name':'SIM change','id':'3',"
				+ "'is_available_in_airtel_store':'1','is_available_in_brand_shop':'0','is_available_in_sewa_centre':'1',"
				+ "'is_available_in_sim_change_outlet':'0','message':'null'}]"), RuntimeEnvironment.getApplication()).get(0);
		assertEquals("SIM change", o.getTitle());
		assertEquals("1", o.getBrand());
		assertEquals("0", o.getCategory());
		assertEquals("1", o.getColor());
		assertEquals("0", o.getSize());
		assertEquals("null", o.getWeight());
	}

	@Test
	public void serviceAvailabilityMissingKeyIsNull() {
		// Leaving out the availability keys makes the whole list null.
		assertNull(ServiceAvailabilityParser.parse(ok("[{'service_name':'SIM change','id':'3'}]"), RuntimeEnvironment.getApplication()));
	}
}
