/*
 * Feeds a RecyclerView with a searchable list of districts, each held as a DistrictNetwork that
 * has an English and a Hindi name. Two list references hold all of the adapter's state.
 * allDistricts holds every district, and filteredDistricts holds what the rows currently show.
 * setDistricts points both fields at the same list, and filter either rebuilds the second list or
 * points it back at the first. The item count, row binding and click handling all index into
 * filteredDistricts. populateDistricts fills the adapter from a fixed table written in code, and
 * goes through setDistricts to do it.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemDistrictListBinding;
import com.lorvetro.app.interfaces.SelectDistrictInterface;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.ui.customView.districtView.DistrictViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every row uses the same layout, so the adapter is declared with the plain
 * RecyclerView.ViewHolder type and casts in onBindViewHolder. onCreateViewHolder is the only place
 * that builds holders, and it builds DistrictViewHolder every time, which is what makes that cast
 * hold. All mutating methods end in a notify call, so they run on the main thread, as RecyclerView
 * adapters require.
 */
public class SelectDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the district picked in onItemClick. The constructor sets it once and nothing checks
     * it for null, so a null listener would only fail at the first click, not at construction.
     */
    SelectDistrictInterface listener;

    /**
     * Full set of districts. It starts as an empty list of its own. After setDistricts it is the
     * very list object the caller passed, not a copy, so later edits the caller makes to that list
     * reach the adapter without any notify call.
     */
    List<DistrictNetwork> allDistricts = new ArrayList<>();
    /**
     * Rows currently on screen. Apart from its initial empty list, it is either the same object as
     * allDistricts or a new list built by filter. Its starting empty list is a different object
     * from allDistricts's. An empty search before any data arrives therefore still takes filter's
     * reset branch and redraws an empty list.
     */
    List<DistrictNetwork> filteredDistricts = new ArrayList<>();

    /**
     * Only stores the listener. Until setDistricts or populateDistricts supplies data,
     * getItemCount reads the initial empty list and the RecyclerView shows no rows.
     */
    public SelectDistrictAdapter(SelectDistrictInterface listener) {
        this.listener = listener;
    }

    /**
     * Narrows the rows to districts whose English or Hindi name contains the typed text anywhere,
     * ignoring ASCII letter case, and then redraws. Matches keep the order they have in
     * allDistricts, and nothing ranks them by closeness to the term. A null constraint throws at
     * the toString call below, so empty text, not null, is how a search is cleared.
     */
    public void filter(CharSequence constraint) {
        // The text is used exactly as typed and is not trimmed, so a leading or trailing space is
        // part of the term. For example, " goa" (with a leading space) matches "North Goa,Goa" but
        // not "Goalpara,Assam", because only the first has a space before the letters.
        String term = constraint.toString();
        // Empty text means no search at all. Running the loop would keep every district anyway,
        // since an empty pattern finds a match in any string. This branch avoids building a new
        // list and two regex scans per entry just to get the full table back.
        if (term.length() == 0) {
            // The rows are redrawn only where a search had narrowed them; the search box's first,
            // empty text leaves the list as it is.
            if (filteredDistricts != allDistricts) {
                // This reassigns the reference rather than copying the list. That restores the
                // identity the check above relies on, so a second empty text in a row does
                // nothing.
                filteredDistricts = allDistricts;
                // A whole-list refresh, because the row count may jump from a handful of matches
                // back to the whole table; no per-row change events are worked out.
                notifyDataSetChanged();
            }
        } else {
            // A fresh list on every non-empty call, so after this branch filteredDistricts is a
            // different object from allDistricts. That difference is what the empty-text branch
            // detects later. If nothing matches, the list stays empty, getItemCount returns 0 and
            // no rows are shown.
            List<DistrictNetwork> arrayList = new ArrayList<>();

            // Each call scans all districts, never the previous result. Deleting characters
            // therefore widens the result just as typing more narrows it. For example, "kamrup"
            // keeps both Kamrup,Assam and Kamrup Metropolitan,Assam, "kamrup m" keeps only the
            // second, and backspacing to "kamrup" brings the first back.
            for (DistrictNetwork d : allDistricts) {
                // Pattern.quote turns the term into a literal, so characters such as "(" or "-"
                // typed by the user match themselves instead of being read as regex syntax.
                // Without it, a term like "kabirdham (" would be an unclosed group and
                // Pattern.compile would throw PatternSyntaxException. CASE_INSENSITIVE without
                // UNICODE_CASE folds only ASCII letters, which covers the English names;
                // Devanagari has no letter case. find looks for the term anywhere in the name, not
                // only at its start.
                boolean contains = Pattern.compile(Pattern.quote(term), Pattern.CASE_INSENSITIVE)
                        .matcher(d.name).find();
                // The Hindi name is tested with the same literal, case-insensitive pattern, and
                // the result is OR-ed with the English one, so a term in either script works. The
                // find on nameHindi is the left operand of ||, so it runs even when the English
                // name already matched. A null name or nameHindi on any entry would make matcher
                // throw NullPointerException, so every district needs both strings for a search to
                // finish.
                contains = Pattern.compile(Pattern.quote(term), Pattern.CASE_INSENSITIVE)
                        .matcher(d.nameHindi).find() || contains;
                // One boolean per district means a district that matches in both scripts is still
                // added only once. For example, "24" appears in both the English and the Hindi
                // text of North 24 Parganas,West Bengal, yet that district gives a single row.
                if (contains) {
                    arrayList.add(d);
                }
            }

            // The visible list is swapped only after the new list is fully built, so getItemCount
            // and onBindViewHolder never see a half-filled result from this method.
            filteredDistricts = arrayList;
            // Called even when the matches are the same districts as before, because a new list
            // object was assigned either way and the RecyclerView must rebind from it.
            notifyDataSetChanged();
        }
    }

    /**
     * Installs a new district set and shows it unfiltered. Both fields point at the argument list
     * itself, which satisfies the identity check in filter. Any search in progress is dropped: the
     * rows show every district until filter is called again, even if the search box still holds
     * text.
     */
    public void setDistricts(List<DistrictNetwork> districts) {
        // A null or empty argument is ignored and the previous districts and any active filter
        // stay in place. This method therefore cannot clear the adapter, and an empty list passed
        // in leaves the old rows on screen.
        if (districts != null && districts.size() > 0) {
            // The caller's list is kept by reference, not copied. Adding to it or removing from it
            // afterwards changes what the adapter holds and displays, with no notify call to
            // match.
            allDistricts = districts;
            filteredDistricts = districts;
            // One full redraw covers both the new data and the dropped filter, since the row count
            // and every row may have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * Builds the fixed district table in code and installs it through setDistricts, with the same
     * effect as passing in a loaded list of these entries. Each entry has five arguments: a code
     * string (a prefix, an underscore and a suffix), an English "district,state" name, the Hindi
     * name in the same "district,state" form, a number and false. The number runs from 1 at the
     * first entry to 685 at the last, one higher each time. Entries are grouped by state, with
     * states in alphabetical order of their English names.
     */
    public void populateDistricts() {
        // A fresh local list on every call. Calling this method twice installs a new list object
        // each time, and each call resets any active search through setDistricts.
        List<DistrictNetwork> districts = new ArrayList<>();
        // Every English and Hindi name ends with a comma and the state, and filter searches the
        // whole string. Typing a state name therefore returns all of that state's districts:
        // "andaman" returns all three of the first entries, including Nicobar, whose own name
        // lacks the word.
        districts.add(new DistrictNetwork("AN_NI", "Nicobar,Andaman and Nicobar",
                "निकोबार,अण्डमान और निकोबार द्वीपसमूह", 1, false));
        // The code string is passed to the constructor but never searched or displayed by this
        // adapter. Only the two names feed filter, and only nameHindi is bound to a row, so
        // changing a code changes nothing on this screen.
        districts.add(new DistrictNetwork("AN_NA", "North and Middle Andaman,Andaman and Nicobar",
                "उत्तर और मध्य अंडमान,अण्डमान और निकोबार द्वीपसमूह", 2, false));
        districts.add(new DistrictNetwork("AN_SA", "South Andaman,Andaman and Nicobar",
                "दक्षिण अंडमान,अण्डमान और निकोबार द्वीपसमूह", 3, false));
        // Andhra Pradesh runs from 4 to 16. "godavari" returns East Godavari at 6 and West
        // Godavari at 16, in the order of this table.
        districts.add(new DistrictNetwork("AP_AN", "Anantapur,Andhra Pradesh",
                "अनंतपुर,आन्ध्र प्रदेश", 4, false));
        districts.add(new DistrictNetwork("AP_CH", "Chittoor,Andhra Pradesh",
                "चित्तूर,आन्ध्र प्रदेश", 5, false));
        districts.add(new DistrictNetwork("AP_EG", "East Godavari,Andhra Pradesh",
                "पूर्वी गोदावरी,आन्ध्र प्रदेश", 6, false));
        districts.add(new DistrictNetwork("AP_GU", "Guntur,Andhra Pradesh",
                "गुंटूर,आन्ध्र प्रदेश", 7, false));
        districts.add(new DistrictNetwork("AP_CU", "Kadapa,Andhra Pradesh",
                "कडपा,आन्ध्र प्रदेश", 8, false));
        districts.add(new DistrictNetwork("AP_KR", "Krishna,Andhra Pradesh",
                "कृष्णा,आन्ध्र प्रदेश", 9, false));
        districts.add(new DistrictNetwork("AP_KU", "Kurnool,Andhra Pradesh",
                "कुरनूल,आन्ध्र प्रदेश", 10, false));
        districts.add(new DistrictNetwork("AP_PR", "Prakasam,Andhra Pradesh",
                "प्रकाशम,आन्ध्र प्रदेश", 11, false));
        // Matching is by substring, so "nellore" finds Sri Potti Sriramulu Nellore even though the
        // name starts with other words. A user does not have to type the full official name.
        districts.add(new DistrictNetwork("AP_NE", "Sri Potti Sriramulu Nellore,Andhra Pradesh",
                "श्री पोट्टि श्रीरामुलु नेल्लोर,आन्ध्र प्रदेश", 12, false));
        districts.add(new DistrictNetwork("AP_SR", "Srikakulam,Andhra Pradesh",
                "श्रीकाकुलम,आन्ध्र प्रदेश", 13, false));
        districts.add(new DistrictNetwork("AP_VS", "Visakhapatnam,Andhra Pradesh",
                "विशाखापत्तनम,आन्ध्र प्रदेश", 14, false));
        districts.add(new DistrictNetwork("AP_VZ", "Vizianagaram,Andhra Pradesh",
                "विजयनगरम,आन्ध्र प्रदेश", 15, false));
        districts.add(new DistrictNetwork("AP_WG", "West Godavari,Andhra Pradesh",
                "पश्चिम गोदावरी,आन्ध्र प्रदेश", 16, false));
        // Arunachal Pradesh runs from 17 to 34. "pradesh" matches every district of the five
        // states whose English names contain that word (Andhra, Arunachal, Himachal, Madhya and
        // Uttar), because the state text is part of each name string.
        districts.add(new DistrictNetwork("AR_AJ", "Anjaw,Arunachal Pradesh",
                "अन्जाव,अरुणाचल प्रदेश", 17, false));
        districts.add(new DistrictNetwork("AR_CH", "Changlang,Arunachal Pradesh",
                "चांगलांग,अरुणाचल प्रदेश", 18, false));
        // "kameng" returns East Kameng here and West Kameng at 33. Each keeps its place in the
        // table rather than being grouped by closeness to the term.
        districts.add(new DistrictNetwork("AR_EK", "East Kameng,Arunachal Pradesh",
                "पूर्वी कामेंग,अरुणाचल प्रदेश", 19, false));
        // "siang" returns East Siang, Upper Siang at 31 and West Siang at 34, three rows in all.
        districts.add(new DistrictNetwork("AR_ES", "East Siang,Arunachal Pradesh",
                "पूर्वी सियांग,अरुणाचल प्रदेश", 20, false));
        // In this row and several others, the text after the underscore is the words Not Yet
        // Assigned instead of a short letter suffix. The code is only handed to the constructor,
        // so searching and row display are unaffected by it.
        districts.add(new DistrictNetwork("AR_Not Yet Assigned", "Kamle,Arunachal Pradesh",
                "कमले,अरुणाचल प्रदेश", 21, false));
        districts.add(new DistrictNetwork("AR_KK", "Kurung Kumey,Arunachal Pradesh",
                "कुरुंग कुमे,अरुणाचल प्रदेश", 22, false));
        districts.add(new DistrictNetwork("AR_EL", "Lohit,Arunachal Pradesh",
                "लोहित,अरुणाचल प्रदेश", 23, false));
        districts.add(new DistrictNetwork("AR_LD", "Longding,Arunachal Pradesh",
                "लोंगडिंग,अरुणाचल प्रदेश", 24, false));
        // "dibang" returns Lower Dibang Valley and Upper Dibang Valley at 30.
        districts.add(new DistrictNetwork("AR_DV", "Lower Dibang Valley,Arunachal Pradesh",
                "निचली दिबांग घाटी,अरुणाचल प्रदेश", 25, false));
        // "subansiri" likewise returns Lower Subansiri and Upper Subansiri at 32. The Lower and
        // Upper pairs stay apart in the result because they sit apart in the table.
        districts.add(new DistrictNetwork("AR_LB", "Lower Subansiri,Arunachal Pradesh",
                "लोअर सुबनसिरी,अरुणाचल प्रदेश", 26, false));
        districts.add(new DistrictNetwork("AR_PA", "Papum Pare,Arunachal Pradesh",
                "पापुम पारे,अरुणाचल प्रदेश", 27, false));
        districts.add(new DistrictNetwork("AR_TA", "Tawang,Arunachal Pradesh",
                "तवांग,अरुणाचल प्रदेश", 28, false));
        districts.add(new DistrictNetwork("AR_TI", "Tirap,Arunachal Pradesh",
                "तिरप,अरुणाचल प्रदेश", 29, false));
        districts.add(new DistrictNetwork("AR_UD", "Upper Dibang Valley,Arunachal Pradesh",
                "ऊपरी दिबांग घाटी,अरुणाचल प्रदेश", 30, false));
        districts.add(new DistrictNetwork("AR_US", "Upper Siang,Arunachal Pradesh",
                "अपर सियांग,अरुणाचल प्रदेश", 31, false));
        districts.add(new DistrictNetwork("AR_UB", "Upper Subansiri,Arunachal Pradesh",
                "अपर सुबनसिरी,अरुणाचल प्रदेश", 32, false));
        districts.add(new DistrictNetwork("AR_WK", "West Kameng,Arunachal Pradesh",
                "पश्चिम कामेंग,अरुणाचल प्रदेश", 33, false));
        districts.add(new DistrictNetwork("AR_WS", "West Siang,Arunachal Pradesh",
                "पश्चिम सियांग,अरुणाचल प्रदेश", 34, false));
        // Assam runs from 35 to 67. From here on most entries fit on one line, and that layout has
        // no effect on the data or the search.
        districts.add(new DistrictNetwork("AS_BK", "Baksa,Assam", "बक्सा,असम", 35, false));
        districts.add(new DistrictNetwork("AS_BP", "Barpeta,Assam", "बारपेटा,असम", 36, false));
        districts.add(new DistrictNetwork("AS_BS", "Bishwanath,Assam", "बिशानुथ,असम", 37, false));
        districts.add(new DistrictNetwork("AS_BO", "Bongaigaon,Assam", "बोंगईगांव,असम", 38, false));
        districts.add(new DistrictNetwork("AS_CA", "Cachar,Assam", "कछार,असम", 39, false));
        districts.add(new DistrictNetwork("AS_CD", "Charaideo,Assam", "चराइडो,असम", 40, false));
        districts.add(new DistrictNetwork("AS_CH", "Chirang,Assam", "चिरांग,असम", 41, false));
        districts.add(new DistrictNetwork("AS_DR", "Darrang,Assam", "दरांग,असम", 42, false));
        districts.add(new DistrictNetwork("AS_DM", "Dhemaji,Assam", "धेमाजी,असम", 43, false));
        districts.add(new DistrictNetwork("AS_DU", "Dhubri,Assam", "धुबरी,असम", 44, false));
        districts.add(new DistrictNetwork("AS_DI", "Dibrugarh,Assam", "डिब्रूगढ़,असम", 45, false));
        districts.add(new DistrictNetwork("AS_NC", "Dima Hasao,Assam", "दीमा हसाओ,असम", 46, false));
        // "goa" returns Goalpara,Assam at 47 before North Goa and South Goa at 141 and 142.
        // Matching is by substring, and results keep table order.
        districts.add(new DistrictNetwork("AS_GP", "Goalpara,Assam", "गोलपाड़ा,असम", 47, false));
        districts.add(new DistrictNetwork("AS_GG", "Golaghat,Assam", "गोलाघाट,असम", 48, false));
        districts.add(new DistrictNetwork("AS_HA", "Hailakandi,Assam", "हैलाकांडी,असम", 49, false));
        districts.add(new DistrictNetwork("AS_HJ", "Hojai,Assam", "हुजाई,असम", 50, false));
        // "kamrup" returns this row and Kamrup Metropolitan at 53, because the shorter name is
        // contained in the longer one.
        districts.add(new DistrictNetwork("AS_JO", "Jorhat,Assam", "जोरहाट,असम", 51, false));
        districts.add(new DistrictNetwork("AS_KU", "Kamrup,Assam", "कामरूप,असम", 52, false));
        districts.add(new DistrictNetwork("AS_KM", "Kamrup Metropolitan,Assam", "कामरूप महानगर,असम", 53, false));
        // "karbi anglong" matches both Karbi Anglong and West Karbi Anglong at 67, again through
        // containment. Adding ",assam" right after it would keep only this one, since the other
        // has "West " in front but the same ending, so that narrowing does not help here; "west
        // karbi" is what picks out 67.
        districts.add(new DistrictNetwork("AS_KG", "Karbi Anglong,Assam", "कार्बी आंगलोंग,असम", 54, false));
        districts.add(new DistrictNetwork("AS_KR", "Karimganj,Assam", "करीमगंज,असम", 55, false));
        districts.add(new DistrictNetwork("AS_KJ", "Kokrajhar,Assam", "कोकराझार,असम", 56, false));
        districts.add(new DistrictNetwork("AS_LA", "Lakhimpur,Assam", "लखीमपुर,असम", 57, false));
        districts.add(new DistrictNetwork("AS_MJ", "Majuli,Assam", "माजुली,असम", 58, false));
        districts.add(new DistrictNetwork("AS_MA", "Morigaon,Assam", "मोरीगांव,असम", 59, false));
        districts.add(new DistrictNetwork("AS_NN", "Nagaon,Assam", "नगांव,असम", 60, false));
        districts.add(new DistrictNetwork("AS_NB", "Nalbari,Assam", "नलबाड़ी,असम", 61, false));
        districts.add(new DistrictNetwork("AS_ST", "Sivasagar,Assam", "शिवसागर,असम", 62, false));
        // Hyphens in names such as South Salmara-Mankachar are plain characters to the quoted
        // pattern, so "salmara-" finds this row.
        districts.add(new DistrictNetwork("AS_SM", "South Salmara-Mankachar,Assam", "दक्षिण सलमार-मनकाचर,असम", 63, false));
        districts.add(new DistrictNetwork("AS_SO", "Sonitpur,Assam", "सोनितपुर,असम", 64, false));
        districts.add(new DistrictNetwork("AS_TI", "Tinsukia,Assam", "तिनसुकिया,असम", 65, false));
        districts.add(new DistrictNetwork("AS_UD", "Udalguri,Assam", "उदलगुड़ी,असम", 66, false));
        districts.add(new DistrictNetwork("AS_WK", "West Karbi Anglong,Assam", "पश्चिम करबी आंगलोंग,असम", 67, false));
        // Bihar runs from 68 to 105, and "bihar" returns every district in that range through the
        // ",Bihar" suffix.
        districts.add(new DistrictNetwork("BR_AR", "Araria,Bihar", "अररिया,बिहार", 68, false));
        districts.add(new DistrictNetwork("BR_AW", "Arwal,Bihar", "अरवल,बिहार", 69, false));
        // "aurangabad" returns Aurangabad,Bihar here and Aurangabad,Maharashtra at 356. Both rows
        // appear, and only the state after the comma tells them apart.
        districts.add(new DistrictNetwork("BR_AU", "Aurangabad,Bihar", "औरंगाबाद,बिहार", 70, false));
        districts.add(new DistrictNetwork("BR_BA", "Banka,Bihar", "बांका,बिहार", 71, false));
        districts.add(new DistrictNetwork("BR_BE", "Begusarai,Bihar", "बेगूसराय,बिहार", 72, false));
        districts.add(new DistrictNetwork("BR_BG", "Bhagalpur,Bihar", "भागलपुर,बिहार", 73, false));
        districts.add(new DistrictNetwork("BR_BJ", "Bhojpur,Bihar", "भोजपुर,बिहार", 74, false));
        districts.add(new DistrictNetwork("BR_BU", "Buxar,Bihar", "बक्सर,बिहार", 75, false));
        districts.add(new DistrictNetwork("BR_DA", "Darbhanga,Bihar", "दरभंगा,बिहार", 76, false));
        // "champaran" returns East Champaran here and West Champaran at 105.
        districts.add(new DistrictNetwork("BR_EC", "East Champaran,Bihar", "पूर्वी चंपारण,बिहार", 77, false));
        districts.add(new DistrictNetwork("BR_GA", "Gaya,Bihar", "गया,बिहार", 78, false));
        districts.add(new DistrictNetwork("BR_GO", "Gopalganj,Bihar", "गोपालगंज,बिहार", 79, false));
        districts.add(new DistrictNetwork("BR_JA", "Jamui,Bihar", "जमुई,बिहार", 80, false));
        districts.add(new DistrictNetwork("BR_JE", "Jehanabad,Bihar", "जहानाबाद,बिहार", 81, false));
        districts.add(new DistrictNetwork("BR_KM", "Kaimur,Bihar", "कैमूर,बिहार", 82, false));
        districts.add(new DistrictNetwork("BR_KT", "Katihar,Bihar", "कटिहार,बिहार", 83, false));
        districts.add(new DistrictNetwork("BR_KH", "Khagaria,Bihar", "खगरिया,बिहार", 84, false));
        districts.add(new DistrictNetwork("BR_KI", "Kishanganj,Bihar", "किशनगंज,बिहार", 85, false));
        districts.add(new DistrictNetwork("BR_LA", "Lakhisarai,Bihar", "लखीसराय,बिहार", 86, false));
        districts.add(new DistrictNetwork("BR_MP", "Madhepura,Bihar", "मधेपुरा,बिहार", 87, false));
        districts.add(new DistrictNetwork("BR_MB", "Madhubani,Bihar", "मधुबनी,बिहार", 88, false));
        districts.add(new DistrictNetwork("BR_MG", "Munger,Bihar", "मुंगेर,बिहार", 89, false));
        districts.add(new DistrictNetwork("BR_MZ", "Muzaffarpur,Bihar", "मुजफ्फरपुर,बिहार", 90, false));
        districts.add(new DistrictNetwork("BR_NL", "Nalanda,Bihar", "नालंदा,बिहार", 91, false));
        districts.add(new DistrictNetwork("BR_NW", "Nawada,Bihar", "नवादा,बिहार", 92, false));
        districts.add(new DistrictNetwork("BR_PA", "Patna,Bihar", "पटना,बिहार", 93, false));
        districts.add(new DistrictNetwork("BR_PU", "Purnia,Bihar", "पूर्णिया,बिहार", 94, false));
        districts.add(new DistrictNetwork("BR_RO", "Rohtas,Bihar", "रोहतास,बिहार", 95, false));
        districts.add(new DistrictNetwork("BR_SH", "Saharsa,Bihar", "सहरसा,बिहार", 96, false));
        districts.add(new DistrictNetwork("BR_SM", "Samastipur,Bihar", "समस्तीपुर,बिहार", 97, false));
        districts.add(new DistrictNetwork("BR_SR", "Saran,Bihar", "सरन,बिहार", 98, false));
        districts.add(new DistrictNetwork("BR_SP", "Sheikhpura,Bihar", "शेखपुरा,बिहार", 99, false));
        districts.add(new DistrictNetwork("BR_SO", "Sheohar,Bihar", "शिवहर,बिहार", 100, false));
        districts.add(new DistrictNetwork("BR_ST", "Sitamarhi,Bihar", "सीतामढ़ी,बिहार", 101, false));
        districts.add(new DistrictNetwork("BR_SW", "Siwan,Bihar", "सिवान,बिहार", 102, false));
        districts.add(new DistrictNetwork("BR_SU", "Supaul,Bihar", "सुपौल,बिहार", 103, false));
        districts.add(new DistrictNetwork("BR_VA", "Vaishali,Bihar", "वैशाली,बिहार", 104, false));
        districts.add(new DistrictNetwork("BR_WC", "West Champaran,Bihar", "पश्चिम चंपारण,बिहार", 105, false));
        // Chandigarh's English name repeats its state, "Chandigarh,Chandigarh". A search for
        // "chandigarh" finds this row and none of the Chhattisgarh rows, whose state spelling
        // differs.
        districts.add(new DistrictNetwork("CH_CH", "Chandigarh,Chandigarh", "चंडीगढ़,चण्डीगढ़", 106, false));
        // Chhattisgarh runs from 107 to 127. This row's code suffix is the words Not Yet Assigned,
        // which, as elsewhere, no search or row reads.
        districts.add(new DistrictNetwork("CG_Not Yet Assigned", "Balod,Chhattisgarh", "बालोद,छत्तीसगढ़", 107, false));
        districts.add(new DistrictNetwork("CG_BA", "Bastar,Chhattisgarh", "बस्तर,छत्तीसगढ़", 108, false));
        districts.add(new DistrictNetwork("CG_BJ", "Bijapur,Chhattisgarh", "बीजापुर,छत्तीसगढ़", 109, false));
        // "bilaspur" returns Bilaspur,Chhattisgarh here and Bilaspur,Himachal Pradesh at 198, so
        // the same district name in two states gives two rows.
        districts.add(new DistrictNetwork("CG_BI", "Bilaspur,Chhattisgarh", "बिलासपुर,छत्तीसगढ़", 110, false));
        districts.add(new DistrictNetwork("CG_DA", "Dantewada,Chhattisgarh", "दंतेवाड़ा,छत्तीसगढ़", 111, false));
        districts.add(new DistrictNetwork("CG_DH", "Dhamtari,Chhattisgarh", "धमतरी,छत्तीसगढ़", 112, false));
        districts.add(new DistrictNetwork("CG_DU", "Durg,Chhattisgarh", "दुर्ग,छत्तीसगढ़", 113, false));
        // "champa" finds Janjgir-Champa here and also both Champaran rows in Bihar and
        // Champawat,Uttarakhand, all by substring. "champa," (with the comma from the state
        // separator) narrows the result to this row alone.
        districts.add(new DistrictNetwork("CG_JC", "Janjgir-Champa,Chhattisgarh", "जांजगीर-चंपा,छत्तीसगढ़", 114, false));
        districts.add(new DistrictNetwork("CG_JA", "Jashpur,Chhattisgarh", "जशपुर,छत्तीसगढ़", 115, false));
        // "kawardha" alone finds this row, because the bracketed part of the name is in the
        // searched string too. The brackets themselves are matched literally thanks to
        // Pattern.quote.
        districts.add(new DistrictNetwork("CG_KW", "Kabirdham (Kawardha),Chhattisgarh",
                "कबीरधाम (कवर्धा),छत्तीसगढ़", 116, false));
        districts.add(new DistrictNetwork("CG_KK", "Kanker,Chhattisgarh", "कांकेर,छत्तीसगढ़", 117, false));
        districts.add(new DistrictNetwork("CG_KB", "Korba,Chhattisgarh", "कोरबा,छत्तीसगढ़", 118, false));
        districts.add(new DistrictNetwork("CG_KJ", "Korea,Chhattisgarh", "कोरिया,छत्तीसगढ़", 119, false));
        districts.add(new DistrictNetwork("CG_MA", "Mahasamund,Chhattisgarh", "महासमुंद,छत्तीसगढ़", 120, false));
        districts.add(new DistrictNetwork("CG_NR", "Narayanpur,Chhattisgarh", "नारायणपुर,छत्तीसगढ़", 121, false));
        districts.add(new DistrictNetwork("CG_RG", "Raigarh,Chhattisgarh", "रायगढ़,छत्तीसगढ़", 122, false));
        districts.add(new DistrictNetwork("CG_RP", "Raipur,Chhattisgarh", "रायपुर,छत्तीसगढ़", 123, false));
        districts.add(new DistrictNetwork("CG_RN", "Rajnandgaon,Chhattisgarh", "राजनंदगांव,छत्तीसगढ़", 124, false));
        districts.add(new DistrictNetwork("CG_SK", "Sukma,Chhattisgarh", "सुकमा,छत्तीसगढ़", 125, false));
        districts.add(new DistrictNetwork("CG_SJ", "Surajpur,Chhattisgarh", "सूरजपुर,छत्तीसगढ़", 126, false));
        districts.add(new DistrictNetwork("CG_SG", "Surguja,Chhattisgarh", "सरगुजा,छत्तीसगढ़", 127, false));
        // Dadra and Nagar Haveli at 128 repeats its name as its state, in the same way as
        // Chandigarh and Lakshadweep at 300. Searching the state name therefore gives just the one
        // row.
        districts.add(new DistrictNetwork("DN_DN", "Dadra and Nagar Haveli,Dadra and Nagar Haveli",
                "दादरा और नगर हवेली,दादरा और नगर हवेली", 128, false));
        // "diu" finds Diu,Daman and Diu and also Daman,Daman and Diu, because both carry the same
        // state suffix.
        districts.add(new DistrictNetwork("DD_DA", "Daman,Daman and Diu", "दमन,दमन और दीव", 129, false));
        districts.add(new DistrictNetwork("DD_DI", "Diu,Daman and Diu", "दीव,दमन और दीव", 130, false));
        // Delhi runs from 131 to 140. "delhi" returns every one of them through the ",Delhi"
        // suffix, including Shahdara, whose own name lacks the word.
        districts.add(new DistrictNetwork("DL_CD", "Central Delhi,Delhi", "मध्य दिल्ली,दिल्ली", 131, false));
        districts.add(new DistrictNetwork("DL_ED", "East Delhi,Delhi", "पूर्वी दिल्ली,दिल्ली", 132, false));
        districts.add(new DistrictNetwork("DL_ND", "New Delhi,Delhi", "नई दिल्ली,दिल्ली", 133, false));
        districts.add(new DistrictNetwork("DL_NO", "North Delhi,Delhi", "उत्तरी दिल्ली,दिल्ली", 134, false));
        // "north" matches North Delhi, North East Delhi and North West Delhi here, plus every
        // other English name with those letters across the table, such as North Goa and North
        // Sikkim.
        districts.add(new DistrictNetwork("DL_NE", "North East Delhi,Delhi", "उत्तर पूर्वी दिल्ली,दिल्ली", 135, false));
        districts.add(new DistrictNetwork("DL_NW", "North West Delhi,Delhi", "उत्तर पश्चिम दिल्ली,दिल्ली", 136, false));
        districts.add(new DistrictNetwork("DL_Not Yet Assigned", "Shahdara,Delhi", "शाहदरा,दिल्ली", 137, false));
        districts.add(new DistrictNetwork("DL_SD", "South Delhi,Delhi", "दक्षिण दिल्ली,दिल्ली", 138, false));
        districts.add(new DistrictNetwork("DL_SW", "South West Delhi,Delhi", "दक्षिण पश्चिम दिल्ली,दिल्ली", 139, false));
        districts.add(new DistrictNetwork("DL_WD", "West Delhi,Delhi", "पश्चिम दिल्ली,दिल्ली", 140, false));
        districts.add(new DistrictNetwork("GA_NG", "North Goa,Goa", "उत्तर गोवा,गोवा", 141, false));
        districts.add(new DistrictNetwork("GA_SG", "South Goa,Goa", "दक्षिण गोवा,गोवा", 142, false));
        // Gujarat runs from 143 to 175. Results are not ranked: "nagar" lists Gandhinagar,
        // Jamnagar and Surendranagar among matches from many states, all in table order.
        districts.add(new DistrictNetwork("GJ_AH", "Ahmedabad,Gujarat", "अहमदाबाद,गुजरात", 143, false));
        districts.add(new DistrictNetwork("GJ_AM", "Amreli,Gujarat", "अमरेली,गुजरात", 144, false));
        districts.add(new DistrictNetwork("GJ_AN", "Anand,Gujarat", "आनंद,गुजरात", 145, false));
        districts.add(new DistrictNetwork("GJ_AR", "Aravalli,Gujarat", "अरावली,गुजरात", 146, false));
        districts.add(new DistrictNetwork("GJ_BK", "Banaskantha,Gujarat", "बनासकांठा,गुजरात", 147, false));
        districts.add(new DistrictNetwork("GJ_BR", "Bharuch,Gujarat", "भरूच,गुजरात", 148, false));
        districts.add(new DistrictNetwork("GJ_BV", "Bhavnagar,Gujarat", "भावनगर,गुजरात", 149, false));
        districts.add(new DistrictNetwork("GJ_BT", "Botad,Gujarat", "बोटाड,गुजरात", 150, false));
        districts.add(new DistrictNetwork("GJ_CU", "Chhota Udepur,Gujarat", "छोटा उदेपुर,गुजरात", 151, false));
        districts.add(new DistrictNetwork("GJ_DA", "Dahod,Gujarat", "दाहोद,गुजरात", 152, false));
        districts.add(new DistrictNetwork("GJ_DG", "Dang,Gujarat", "डैंग,गुजरात", 153, false));
        districts.add(new DistrictNetwork("GJ_DD", "Devbhoomi Dwarka,Gujarat", "देवभूमि द्वारका,गुजरात", 154, false));
        districts.add(new DistrictNetwork("GJ_GA", "Gandhinagar,Gujarat", "गांधीनगर,गुजरात", 155, false));
        districts.add(new DistrictNetwork("GJ_GS", "Gir Somnath,Gujarat", "गिर सोमनाथ,गुजरात", 156, false));
        districts.add(new DistrictNetwork("GJ_JA", "Jamnagar,Gujarat", "जामनगर,गुजरात", 157, false));
        districts.add(new DistrictNetwork("GJ_JU", "Junagadh,Gujarat", "जूनागढ़,गुजरात", 158, false));
        districts.add(new DistrictNetwork("GJ_KH", "Kheda,Gujarat", "खेड़ा,गुजरात", 159, false));
        districts.add(new DistrictNetwork("GJ_KA", "Kutch,Gujarat", "कच्छ,गुजरात", 160, false));
        districts.add(new DistrictNetwork("GJ_MH", "Mahisagar,Gujarat", "महिसागर,गुजरात", 161, false));
        districts.add(new DistrictNetwork("GJ_MA", "Mehsana,Gujarat", "मेहसाणा,गुजरात", 162, false));
        districts.add(new DistrictNetwork("GJ_MB", "Morbi,Gujarat", "मोरबी,गुजरात", 163, false));
        districts.add(new DistrictNetwork("GJ_NR", "Narmada,Gujarat", "नर्मदा,गुजरात", 164, false));
        districts.add(new DistrictNetwork("GJ_NV", "Navsari,Gujarat", "नवसारी,गुजरात", 165, false));
        districts.add(new DistrictNetwork("GJ_PM", "Panchmahal,Gujarat", "पंचमहल,गुजरात", 166, false));
        districts.add(new DistrictNetwork("GJ_PA", "Patan,Gujarat", "पाटन,गुजरात", 167, false));
        districts.add(new DistrictNetwork("GJ_PO", "Porbandar,Gujarat", "पोरबंदर,गुजरात", 168, false));
        districts.add(new DistrictNetwork("GJ_RA", "Rajkot,Gujarat", "राजकोट,गुजरात", 169, false));
        districts.add(new DistrictNetwork("GJ_SK", "Sabarkantha,Gujarat", "साबरकांठा,गुजरात", 170, false));
        districts.add(new DistrictNetwork("GJ_ST", "Surat,Gujarat", "सूरत,गुजरात", 171, false));
        districts.add(new DistrictNetwork("GJ_SN", "Surendranagar,Gujarat", "सुरेंद्रनगर,गुजरात", 172, false));
        districts.add(new DistrictNetwork("GJ_TA", "Tapi,Gujarat", "तापी,गुजरात", 173, false));
        districts.add(new DistrictNetwork("GJ_VD", "Vadodara,Gujarat", "वडोदरा,गुजरात", 174, false));
        districts.add(new DistrictNetwork("GJ_VL", "Valsad,Gujarat", "वलसाड,गुजरात", 175, false));
        // Haryana runs from 176 to 197, and "haryana" returns that whole range.
        districts.add(new DistrictNetwork("HR_AM", "Ambala,Haryana", "अंबाला,हरियाणा", 176, false));
        districts.add(new DistrictNetwork("HR_BH", "Bhiwani,Haryana", "भिवानी,हरियाणा", 177, false));
        districts.add(new DistrictNetwork("HR_Not Yet Assigned", "Charkhi Dadri,Haryana", "चरखी दादरी,हरियाणा", 178, false));
        districts.add(new DistrictNetwork("HR_FR", "Faridabad,Haryana", "फरीदाबाद,हरियाणा", 179, false));
        districts.add(new DistrictNetwork("HR_FT", "Fatehabad,Haryana", "फतेहाबाद,हरियाणा", 180, false));
        districts.add(new DistrictNetwork("HR_GU", "Gurugram,Haryana", "गुरुग्राम,हरियाणा", 181, false));
        districts.add(new DistrictNetwork("HR_HI", "Hissar,Haryana", "हिसार,हरियाणा", 182, false));
        districts.add(new DistrictNetwork("HR_JH", "Jhajjar,Haryana", "झज्जर,हरियाणा", 183, false));
        districts.add(new DistrictNetwork("HR_JI", "Jind,Haryana", "जींद,हरियाणा", 184, false));
        districts.add(new DistrictNetwork("HR_KT", "Kaithal,Haryana", "कैथल,हरियाणा", 185, false));
        districts.add(new DistrictNetwork("HR_KR", "Karnal,Haryana", "करनाल,हरियाणा", 186, false));
        districts.add(new DistrictNetwork("HR_KU", "Kurukshetra,Haryana", "कुरुक्षेत्र,हरियाणा", 187, false));
        districts.add(new DistrictNetwork("HR_MA", "Mahendragarh,Haryana", "महेंद्रगढ़,हरियाणा", 188, false));
        // The second name here is the Latin text "nuh", so typing "nuh" matches both fields of
        // this entry. The single boolean still adds the row once, and the row shows that text
        // exactly as written.
        districts.add(new DistrictNetwork("HR_MW", "Nuh,Haryana", "nuh,हरियाणा", 189, false));
        districts.add(new DistrictNetwork("HR_PW", "Palwal,Haryana", "पलवल,हरियाणा", 190, false));
        districts.add(new DistrictNetwork("HR_PK", "Panchkula,Haryana", "पंचकुला,हरियाणा", 191, false));
        districts.add(new DistrictNetwork("HR_PP", "Panipat,Haryana", "पानीपत,हरियाणा", 192, false));
        districts.add(new DistrictNetwork("HR_RE", "Rewari,Haryana", "रेवाड़ी,हरियाणा", 193, false));
        districts.add(new DistrictNetwork("HR_RO", "Rohtak,Haryana", "रोहतक,हरियाणा", 194, false));
        districts.add(new DistrictNetwork("HR_SI", "Sirsa,Haryana", "सिरसा,हरियाणा", 195, false));
        // A code suffix can be longer than two letters, as here. The adapter never splits or reads
        // the code, so its length makes no difference.
        districts.add(new DistrictNetwork("HR_SNP", "Sonipat,Haryana", "सोनीपत,हरियाणा", 196, false));
        districts.add(new DistrictNetwork("HR_YN", "Yamuna Nagar,Haryana", "यमुनानगर,हरियाणा", 197, false));
        // Himachal Pradesh runs from 198 to 209. "hamirpur" returns Hamirpur here at 200 and
        // Hamirpur,Uttar Pradesh at 609.
        districts.add(new DistrictNetwork("HP_BI", "Bilaspur,Himachal Pradesh", "बिलासपुर,हिमाचल प्रदेश", 198, false));
        districts.add(new DistrictNetwork("HP_CH", "Chamba,Himachal Pradesh", "चंबा,हिमाचल प्रदेश", 199, false));
        districts.add(new DistrictNetwork("HP_HA", "Hamirpur,Himachal Pradesh", "हमीरपुर,हिमाचल प्रदेश", 200, false));
        districts.add(new DistrictNetwork("HP_KA", "Kangra,Himachal Pradesh", "कांगड़ा,हिमाचल प्रदेश", 201, false));
        districts.add(new DistrictNetwork("HP_KI", "Kinnaur,Himachal Pradesh", "किन्नौर,हिमाचल प्रदेश", 202, false));
        districts.add(new DistrictNetwork("HP_KU", "Kullu,Himachal Pradesh", "कुल्लू,हिमाचल प्रदेश", 203, false));
        districts.add(new DistrictNetwork("HP_LS", "Lahaul and Spiti,Himachal Pradesh", "लाहौल और स्पीति,हिमाचल प्रदेश", 204, false));
        districts.add(new DistrictNetwork("HP_MA", "Mandi,Himachal Pradesh", "मंडी,हिमाचल प्रदेश", 205, false));
        districts.add(new DistrictNetwork("HP_SH", "Shimla,Himachal Pradesh", "शिमला,हिमाचल प्रदेश", 206, false));
        districts.add(new DistrictNetwork("HP_SI", "Sirmaur,Himachal Pradesh", "सिरमौर,हिमाचल प्रदेश", 207, false));
        districts.add(new DistrictNetwork("HP_SO", "Solan,Himachal Pradesh",
                "सोलन,हिमाचल प्रदेश", 208, false));
        districts.add(new DistrictNetwork("HP_UNA", "Una,Himachal Pradesh", "ऊना,हिमाचल प्रदेश", 209, false));
        // Jammu and Kashmir runs from 210 to 231. "jammu" returns all of them, because every name
        // carries the state suffix, not only Jammu at 216.
        districts.add(new DistrictNetwork("JK_AN", "Anantnag,Jammu and Kashmir", "अनंतनाग,जम्मू और कश्मीर", 210, false));
        districts.add(new DistrictNetwork("JK_BPR", "Bandipora,Jammu and Kashmir", "बांदीपुरा,जम्मू और कश्मीर", 211, false));
        districts.add(new DistrictNetwork("JK_BR", "Baramulla,Jammu and Kashmir", "बारामूला,जम्मू और कश्मीर", 212, false));
        districts.add(new DistrictNetwork("JK_BD", "Badgam,Jammu and Kashmir", "बड़गाम,जम्मू और कश्मीर", 213, false));
        districts.add(new DistrictNetwork("JK_DO", "Doda,Jammu and Kashmir", "डोडा,जम्मू और कश्मीर", 214, false));
        districts.add(new DistrictNetwork("JK_GB", "Ganderbal,Jammu and Kashmir", "गांदरबल,जम्मू और कश्मीर", 215, false));
        districts.add(new DistrictNetwork("JK_JA", "Jammu,Jammu and Kashmir", "जम्मू,जम्मू और कश्मीर", 216, false));
        districts.add(new DistrictNetwork("JK_KR", "Kargil,Jammu and Kashmir", "कारगिल,जम्मू और कश्मीर", 217, false));
        districts.add(new DistrictNetwork("JK_KT", "Kathua,Jammu and Kashmir", "कठुआ,जम्मू और कश्मीर", 218, false));
        districts.add(new DistrictNetwork("JK_KW", "Kishtwar,Jammu and Kashmir", "किश्तवाड़,जम्मू और कश्मीर", 219, false));
        districts.add(new DistrictNetwork("JK_KG", "Kulgam,Jammu and Kashmir", "कुलगाम,जम्मू और कश्मीर", 220, false));
        districts.add(new DistrictNetwork("JK_KU", "Kupwara,Jammu and Kashmir", "कुपवाड़ा,जम्मू और कश्मीर", 221, false));
        districts.add(new DistrictNetwork("JK_LE", "Leh,Jammu and Kashmir", "लेह,जम्मू और कश्मीर", 222, false));
        districts.add(new DistrictNetwork("JK_PO", "Poonch,Jammu and Kashmir", "पूंछ,जम्मू और कश्मीर", 223, false));
        districts.add(new DistrictNetwork("JK_PU", "Pulwama,Jammu and Kashmir", "पुलवामा,जम्मू और कश्मीर", 224, false));
        districts.add(new DistrictNetwork("JK_RA", "Rajouri,Jammu and Kashmir", "राजौरी,जम्मू और कश्मीर", 225, false));
        districts.add(new DistrictNetwork("JK_RB", "Ramban,Jammu and Kashmir", "रामबन,जम्मू और कश्मीर", 226, false));
        districts.add(new DistrictNetwork("JK_RS", "Reasi,Jammu and Kashmir", "रियासी,जम्मू और कश्मीर", 227, false));
        districts.add(new DistrictNetwork("JK_SB", "Samba,Jammu and Kashmir", "सांबा,जम्मू और कश्मीर", 228, false));
        districts.add(new DistrictNetwork("JK_SH", "Shopian,Jammu and Kashmir", "शोपियां,जम्मू और कश्मीर", 229, false));
        districts.add(new DistrictNetwork("JK_SR", "Srinagar,Jammu and Kashmir", "श्रीनगर,जम्मू और कश्मीर", 230, false));
        districts.add(new DistrictNetwork("JK_UD", "Udhampur,Jammu and Kashmir", "उधमपुर,जम्मू और कश्मीर", 231, false));
        // Jharkhand runs from 232 to 255. "singhbhum" returns East Singhbhum at 237 and West
        // Singhbhum at 255.
        districts.add(new DistrictNetwork("JH_BO", "Bokaro,Jharkhand", "बोकारो,झारखण्ड", 232, false));
        districts.add(new DistrictNetwork("JH_CH", "Chatra,Jharkhand", "चतरा,झारखण्ड", 233, false));
        districts.add(new DistrictNetwork("JH_DE", "Deoghar,Jharkhand", "देवघर,झारखण्ड", 234, false));
        districts.add(new DistrictNetwork("JH_DH", "Dhanbad,Jharkhand", "धनबाद,झारखण्ड", 235, false));
        districts.add(new DistrictNetwork("JH_DU", "Dumka,Jharkhand", "दुमका,झारखण्ड", 236, false));
        districts.add(new DistrictNetwork("JH_ES", "East Singhbhum,Jharkhand", "पूर्वी सिंहभूम,झारखण्ड", 237, false));
        districts.add(new DistrictNetwork("JH_GA", "Garhwa,Jharkhand", "गढ़वा,झारखण्ड", 238, false));
        districts.add(new DistrictNetwork("JH_GI", "Giridih,Jharkhand", "गिरिडीह,झारखण्ड", 239, false));
        districts.add(new DistrictNetwork("JH_GO", "Godda,Jharkhand", "गोड्डा,झारखण्ड", 240, false));
        districts.add(new DistrictNetwork("JH_GU", "Gumla,Jharkhand", "गुमला,झारखण्ड", 241, false));
        districts.add(new DistrictNetwork("JH_HA", "Hazaribag,Jharkhand", "हजारीबाग,झारखण्ड", 242, false));
        districts.add(new DistrictNetwork("JH_JA", "Jamtara,Jharkhand", "जामताड़ा,झारखण्ड", 243, false));
        districts.add(new DistrictNetwork("JH_KH", "Khunti,Jharkhand", "खूंटी,झारखण्ड", 244, false));
        districts.add(new DistrictNetwork("JH_KO", "Koderma,Jharkhand", "कोडरमा,झारखण्ड", 245, false));
        districts.add(new DistrictNetwork("JH_LA", "Latehar,Jharkhand", "लातेहार,झारखण्ड", 246, false));
        districts.add(new DistrictNetwork("JH_LO", "Lohardaga,Jharkhand", "लोहरदगा,झारखण्ड", 247, false));
        districts.add(new DistrictNetwork("JH_PK", "Pakur,Jharkhand", "पाकुर,झारखण्ड", 248, false));
        districts.add(new DistrictNetwork("JH_PL", "Palamu,Jharkhand", "पलामू,झारखण्ड", 249, false));
        districts.add(new DistrictNetwork("JH_RM", "Ramgarh,Jharkhand", "रामगढ़,झारखण्ड", 250, false));
        districts.add(new DistrictNetwork("JH_RA", "Ranchi,Jharkhand", "रांची,झारखण्ड", 251, false));
        districts.add(new DistrictNetwork("JH_SA", "Sahibganj,Jharkhand", "साहिबगंज,झारखण्ड", 252, false));
        districts.add(new DistrictNetwork("JH_SK", "Seraikela Kharsawan,Jharkhand", "सिराइकेला खरसावां,झारखण्ड", 253, false));
        districts.add(new DistrictNetwork("JH_SI", "Simdega,Jharkhand", "सिमडेगा,झारखण्ड", 254, false));
        districts.add(new DistrictNetwork("JH_WS", "West Singhbhum,Jharkhand", "पश्चिम सिंहभूम,झारखण्ड", 255, false));
        // Karnataka runs from 256 to 285. "bengaluru" returns Bengaluru Rural at 259 and Bengaluru
        // Urban at 260, next to each other because they are adjacent here.
        districts.add(new DistrictNetwork("KA_BK", "Bagalkot,Karnataka", "बागलकोट,कर्नाटक", 256, false));
        districts.add(new DistrictNetwork("KA_BL", "Ballari,Karnataka", "बल्लारी,कर्नाटक", 257, false));
        districts.add(new DistrictNetwork("KA_BG", "Belagavi,Karnataka", "बेलगावी,कर्नाटक", 258, false));
        districts.add(new DistrictNetwork("KA_BR", "Bengaluru Rural,Karnataka", "बेंगलुरु ग्रामीण,कर्नाटक", 259, false));
        districts.add(new DistrictNetwork("KA_BN", "Bengaluru Urban,Karnataka", "बेंगलुरु शहरी,कर्नाटक", 260, false));
        districts.add(new DistrictNetwork("KA_BD", "Bidar,Karnataka", "बीदर,कर्नाटक", 261, false));
        districts.add(new DistrictNetwork("KA_CJ", "Chamarajnagar,Karnataka", "चामराजनगर,कर्नाटक", 262, false));
        districts.add(new DistrictNetwork("KA_CK", "Chikkaballapur,Karnataka", "चिक्कबल्लापुर,कर्नाटक", 263, false));
        districts.add(new DistrictNetwork("KA_CM", "Chikkamagaluru,Karnataka", "चिक्कामगलुरु,कर्नाटक", 264, false));
        districts.add(new DistrictNetwork("KA_CT", "Chitradurga,Karnataka", "चित्रदुर्ग,कर्नाटक", 265, false));
        // "kannada" returns Dakshina Kannada here and Uttara Kannada at 283.
        districts.add(new DistrictNetwork("KA_DK", "Dakshina Kannada,Karnataka", "दक्षिणा कन्नड़,कर्नाटक", 266, false));
        districts.add(new DistrictNetwork("KA_DA", "Davanagere,Karnataka", "दावनगेरे,कर्नाटक", 267, false));
        districts.add(new DistrictNetwork("KA_DH", "Dharwad,Karnataka", "धारवाड़,कर्नाटक", 268, false));
        districts.add(new DistrictNetwork("KA_GA", "Gadag,Karnataka", "गडग,कर्नाटक", 269, false));
        districts.add(new DistrictNetwork("KA_HS", "Hassan,Karnataka", "हसन,कर्नाटक", 270, false));
        districts.add(new DistrictNetwork("KA_HV", "Haveri,Karnataka", "हावेरी,कर्नाटक", 271, false));
        districts.add(new DistrictNetwork("KA_GU", "Kalaburagi,Karnataka", "कालाबुरागी,कर्नाटक", 272, false));
        districts.add(new DistrictNetwork("KA_KD", "Kodagu,Karnataka", "कोडागू,कर्नाटक", 273, false));
        districts.add(new DistrictNetwork("KA_KL", "Kolar,Karnataka", "कोलार,कर्नाटक", 274, false));
        districts.add(new DistrictNetwork("KA_KP", "Koppal,Karnataka", "कोप्पल,कर्नाटक", 275, false));
        districts.add(new DistrictNetwork("KA_MA", "Mandya,Karnataka", "मंड्या,कर्नाटक", 276, false));
        districts.add(new DistrictNetwork("KA_MY", "Mysuru,Karnataka", "मैसूर,कर्नाटक", 277, false));
        districts.add(new DistrictNetwork("KA_RA", "Raichur,Karnataka", "रायचूर,कर्नाटक", 278, false));
        districts.add(new DistrictNetwork("KA_RM", "Ramanagara,Karnataka", "रामनगर,कर्नाटक", 279, false));
        districts.add(new DistrictNetwork("KA_SH", "Shivamogga,Karnataka", "शिवमोगा,कर्नाटक", 280, false));
        districts.add(new DistrictNetwork("KA_TU", "Tumakuru,Karnataka", "तुमाकुरु,कर्नाटक", 281, false));
        districts.add(new DistrictNetwork("KA_UD", "Udupi,Karnataka", "उडुपी,कर्नाटक", 282, false));
        districts.add(new DistrictNetwork("KA_UK", "Uttara Kannada,Karnataka", "उत्तरा कन्नड़,कर्नाटक", 283, false));
        districts.add(new DistrictNetwork("KA_BJ", "Vijayapura,Karnataka", "विजयपुरा,कर्नाटक", 284, false));
        districts.add(new DistrictNetwork("KA_YG", "Yadgir,Karnataka", "यादगीर,कर्नाटक", 285, false));
        // Kerala runs from 286 to 299, and "kerala" returns all fourteen through the state suffix.
        districts.add(new DistrictNetwork("KL_AL", "Alappuzha,Kerala", "अलाप्पुझा,केरल", 286, false));
        districts.add(new DistrictNetwork("KL_ER", "Ernakulam,Kerala", "एर्नाकुलम,केरल", 287, false));
        districts.add(new DistrictNetwork("KL_ID", "Idukki,Kerala", "इडुक्की,केरल", 288, false));
        districts.add(new DistrictNetwork("KL_KN", "Kannur,Kerala", "कन्नूर,केरल", 289, false));
        districts.add(new DistrictNetwork("KL_KS", "Kasaragod,Kerala", "कासरगोड,केरल", 290, false));
        districts.add(new DistrictNetwork("KL_KL", "Kollam,Kerala", "कोल्लम,केरल", 291, false));
        districts.add(new DistrictNetwork("KL_KT", "Kottayam,Kerala", "कोट्टायम,केरल", 292, false));
        districts.add(new DistrictNetwork("KL_KZ", "Kozhikode,Kerala", "कोझिकोड,केरल", 293, false));
        districts.add(new DistrictNetwork("KL_MA", "Malappuram,Kerala", "मलप्पुरम,केरल", 294, false));
        districts.add(new DistrictNetwork("KL_PL", "Palakkad,Kerala", "पलक्कड़,केरल", 295, false));
        districts.add(new DistrictNetwork("KL_PT", "Pathanamthitta,Kerala", "पथानामथिट्टा,केरल", 296, false));
        districts.add(new DistrictNetwork("KL_TS", "Thrissur,Kerala", "त्रिशूर,केरल", 297, false));
        districts.add(new DistrictNetwork("KL_TV", "Thiruvananthapuram,Kerala", "तिरुवनंतपुरम,केरल", 298, false));
        districts.add(new DistrictNetwork("KL_WA", "Wayanad,Kerala", "वायनाड,केरल", 299, false));
        // Lakshadweep is a single district under a state of the same name, so "lakshadweep" gives
        // exactly one row.
        districts.add(new DistrictNetwork("LD_LD", "Lakshadweep,Lakshadweep", "लक्षद्वीप,लक्षद्वीप", 300, false));
        // Madhya Pradesh runs from 301 to 352, the largest block so far. A term that matches only
        // its state text returns 52 rows.
        districts.add(new DistrictNetwork("MP_AG", "Agar Malwa,Madhya Pradesh", "आगर मालवा,मध्य प्रदेश", 301, false));
        districts.add(new DistrictNetwork("MP_AL", "Alirajpur,Madhya Pradesh", "अलीराजपुर,मध्य प्रदेश", 302, false));
        districts.add(new DistrictNetwork("MP_AP", "Anuppur,Madhya Pradesh", "अनूपपुर,मध्य प्रदेश", 303, false));
        districts.add(new DistrictNetwork("MP_AS", "Ashok Nagar,Madhya Pradesh", "अशोक नगर,मध्य प्रदेश", 304, false));
        districts.add(new DistrictNetwork("MP_BL", "Balaghat,Madhya Pradesh", "बालाघाट,मध्य प्रदेश", 305, false));
        districts.add(new DistrictNetwork("MP_BR", "Barwani,Madhya Pradesh", "बड़वानी,मध्य प्रदेश", 306, false));
        districts.add(new DistrictNetwork("MP_BE", "Betul,Madhya Pradesh", "बेतुल,मध्य प्रदेश", 307, false));
        districts.add(new DistrictNetwork("MP_BD", "Bhind,Madhya Pradesh", "भिंड,मध्य प्रदेश", 308, false));
        districts.add(new DistrictNetwork("MP_BP", "Bhopal,Madhya Pradesh", "भोपाल,मध्य प्रदेश", 309, false));
        districts.add(new DistrictNetwork("MP_BU", "Burhanpur,Madhya Pradesh", "बुरहानपुर,मध्य प्रदेश", 310, false));
        districts.add(new DistrictNetwork("MP_CT", "Chhatarpur,Madhya Pradesh", "छतरपुर,मध्य प्रदेश", 311, false));
        districts.add(new DistrictNetwork("MP_CN", "Chhindwara,Madhya Pradesh", "छिंदवाड़ा,मध्य प्रदेश", 312, false));
        districts.add(new DistrictNetwork("MP_DM", "Damoh,Madhya Pradesh", "दमोह,मध्य प्रदेश", 313, false));
        districts.add(new DistrictNetwork("MP_DT", "Datia,Madhya Pradesh", "दतिया,मध्य प्रदेश", 314, false));
        districts.add(new DistrictNetwork("MP_DE", "Dewas,Madhya Pradesh", "देवास,मध्य प्रदेश", 315, false));
        districts.add(new DistrictNetwork("MP_DH", "Dhar,Madhya Pradesh", "धार,मध्य प्रदेश", 316, false));
        districts.add(new DistrictNetwork("MP_DI", "Dindori,Madhya Pradesh", "डिंडोरी,मध्य प्रदेश", 317, false));
        districts.add(new DistrictNetwork("MP_GU", "Guna,Madhya Pradesh", "गुना,मध्य प्रदेश", 318, false));
        districts.add(new DistrictNetwork("MP_GW", "Gwalior,Madhya Pradesh", "ग्वालियर,मध्य प्रदेश", 319, false));
        districts.add(new DistrictNetwork("MP_HA", "Harda,Madhya Pradesh", "हरदा,मध्य प्रदेश", 320, false));
        districts.add(new DistrictNetwork("MP_HO", "Hoshangabad,Madhya Pradesh", "होशंगाबाद,मध्य प्रदेश", 321, false));
        districts.add(new DistrictNetwork("MP_IN", "Indore,Madhya Pradesh", "इंदौर,मध्य प्रदेश", 322, false));
        districts.add(new DistrictNetwork("MP_JA", "Jabalpur,Madhya Pradesh", "जबलपुर,मध्य प्रदेश", 323, false));
        districts.add(new DistrictNetwork("MP_JH", "Jhabua,Madhya Pradesh", "झाबुआ,मध्य प्रदेश", 324, false));
        districts.add(new DistrictNetwork("MP_KA", "Katni,Madhya Pradesh", "कटनी,मध्य प्रदेश", 325, false));
        // "nimar" returns Khandwa (East Nimar) here and Khargone (West Nimar) at 327, found inside
        // the brackets.
        districts.add(new DistrictNetwork("MP_EN", "Khandwa (East Nimar),Madhya Pradesh",
                "खंडवा (पूर्व निमाड़),मध्य प्रदेश", 326, false));
        districts.add(new DistrictNetwork("MP_WN", "Khargone (West Nimar),Madhya Pradesh",
                "खरगोन (पश्चिम निमाड़),मध्य प्रदेश", 327, false));
        districts.add(new DistrictNetwork("MP_ML", "Mandla,Madhya Pradesh", "मंडला,मध्य प्रदेश", 328, false));
        districts.add(new DistrictNetwork("MP_MS", "Mandsaur,Madhya Pradesh", "मंदसौर,मध्य प्रदेश", 329, false));
        districts.add(new DistrictNetwork("MP_MO", "Morena,Madhya Pradesh", "मोरेना,मध्य प्रदेश", 330, false));
        districts.add(new DistrictNetwork("MP_NA", "Narsinghpur,Madhya Pradesh", "नरसिंहपुर,मध्य प्रदेश", 331, false));
        districts.add(new DistrictNetwork("MP_NE", "Neemuch,Madhya Pradesh", "नीमच,मध्य प्रदेश", 332, false));
        districts.add(new DistrictNetwork("MP_Not yet assigned", "Niwari,Madhya Pradesh", "निवारी,मध्य प्रदेश", 333, false));
        districts.add(new DistrictNetwork("MP_PA", "Panna,Madhya Pradesh", "पन्ना,मध्य प्रदेश", 334, false));
        districts.add(new DistrictNetwork("MP_RS", "Raisen,Madhya Pradesh", "रायसेन,मध्य प्रदेश", 335, false));
        districts.add(new DistrictNetwork("MP_RG", "Rajgarh,Madhya Pradesh", "राजगढ़,मध्य प्रदेश", 336, false));
        districts.add(new DistrictNetwork("MP_RL", "Ratlam,Madhya Pradesh", "रतलाम,मध्य प्रदेश", 337, false));
        districts.add(new DistrictNetwork("MP_RE", "Rewa,Madhya Pradesh", "रीवा,मध्य प्रदेश", 338, false));
        districts.add(new DistrictNetwork("MP_SG", "Sagar,Madhya Pradesh", "सागर,मध्य प्रदेश", 339, false));
        districts.add(new DistrictNetwork("MP_ST", "Satna,Madhya Pradesh", "सतना,मध्य प्रदेश", 340, false));
        districts.add(new DistrictNetwork("MP_SR", "Sehore,Madhya Pradesh", "सीहोर,मध्य प्रदेश", 341, false));
        districts.add(new DistrictNetwork("MP_SO", "Seoni,Madhya Pradesh", "सिवनी,मध्य प्रदेश", 342, false));
        districts.add(new DistrictNetwork("MP_SH", "Shahdol,Madhya Pradesh", "शाहडोल,मध्य प्रदेश", 343, false));
        districts.add(new DistrictNetwork("MP_SJ", "Shajapur,Madhya Pradesh", "शाजापुर,मध्य प्रदेश", 344, false));
        districts.add(new DistrictNetwork("MP_SP", "Sheopur,Madhya Pradesh", "श्योपुर,मध्य प्रदेश", 345, false));
        districts.add(new DistrictNetwork("MP_SV", "Shivpuri,Madhya Pradesh", "शिवपुरी,मध्य प्रदेश", 346, false));
        districts.add(new DistrictNetwork("MP_SI", "Sidhi,Madhya Pradesh", "सीधी,मध्य प्रदेश", 347, false));
        districts.add(new DistrictNetwork("MP_SN", "Singrauli,Madhya Pradesh", "सिंगरौली,मध्य प्रदेश", 348, false));
        districts.add(new DistrictNetwork("MP_TI", "Tikamgarh,Madhya Pradesh", "टीकमगढ़,मध्य प्रदेश", 349, false));
        districts.add(new DistrictNetwork("MP_UJ", "Ujjain,Madhya Pradesh", "उज्जैन,मध्य प्रदेश", 350, false));
        districts.add(new DistrictNetwork("MP_UM", "Umaria,Madhya Pradesh", "उमरिया,मध्य प्रदेश", 351, false));
        districts.add(new DistrictNetwork("MP_VI", "Vidisha,Madhya Pradesh", "विदिशा,मध्य प्रदेश", 352, false));
        // Maharashtra runs from 353 to 388.
        districts.add(new DistrictNetwork("MH_AH", "Ahmednagar,Maharashtra", "अहमदनगर,महाराष्ट्र", 353, false));
        districts.add(new DistrictNetwork("MH_AK", "Akola,Maharashtra", "अकोला,महाराष्ट्र", 354, false));
        districts.add(new DistrictNetwork("MH_AM", "Amravati,Maharashtra", "अमरावती,महाराष्ट्र", 355, false));
        districts.add(new DistrictNetwork("MH_AU", "Aurangabad,Maharashtra", "औरंगाबाद,महाराष्ट्र", 356, false));
        districts.add(new DistrictNetwork("MH_BI", "Beed,Maharashtra", "बीड,महाराष्ट्र", 357, false));
        districts.add(new DistrictNetwork("MH_BH", "Bhandara,Maharashtra", "भंडारा,महाराष्ट्र", 358, false));
        districts.add(new DistrictNetwork("MH_BU", "Buldhana,Maharashtra", "बुलढाना,महाराष्ट्र", 359, false));
        districts.add(new DistrictNetwork("MH_CH", "Chandrapur,Maharashtra", "चंद्रपुर,महाराष्ट्र", 360, false));
        districts.add(new DistrictNetwork("MH_DH", "Dhule,Maharashtra", "धुले,महाराष्ट्र", 361, false));
        districts.add(new DistrictNetwork("MH_GA", "Gadchiroli,Maharashtra", "गडचिरोली,महाराष्ट्र", 362, false));
        districts.add(new DistrictNetwork("MH_GO", "Gondia,Maharashtra", "गोंदिया,महाराष्ट्र", 363, false));
        districts.add(new DistrictNetwork("MH_HI", "Hingoli,Maharashtra", "हिंगोली,महाराष्ट्र", 364, false));
        districts.add(new DistrictNetwork("MH_JG", "Jalgaon,Maharashtra", "जलगांव,महाराष्ट्र", 365, false));
        districts.add(new DistrictNetwork("MH_JN", "Jalna,Maharashtra", "जलना,महाराष्ट्र", 366, false));
        districts.add(new DistrictNetwork("MH_KO", "Kolhapur,Maharashtra", "कोल्हापुर,महाराष्ट्र", 367, false));
        districts.add(new DistrictNetwork("MH_LA", "Latur,Maharashtra", "लातूर,महाराष्ट्र", 368, false));
        // "mumbai" returns Mumbai City here and Mumbai suburban at 370. "mumbai c" keeps only the
        // first.
        districts.add(new DistrictNetwork("MH_MC", "Mumbai City,Maharashtra", "मुंबई शहर,महाराष्ट्र", 369, false));
        districts.add(new DistrictNetwork("MH_MU", "Mumbai suburban,Maharashtra", "मुंबई उपनगरीय,महाराष्ट्र", 370, false));
        districts.add(new DistrictNetwork("MH_ND", "Nanded,Maharashtra", "नांदेड़,महाराष्ट्र", 371, false));
        districts.add(new DistrictNetwork("MH_NB", "Nandurbar,Maharashtra", "नंदुरबार,महाराष्ट्र", 372, false));
        districts.add(new DistrictNetwork("MH_NG", "Nagpur,Maharashtra", "नागपुर,महाराष्ट्र", 373, false));
        districts.add(new DistrictNetwork("MH_NS", "Nashik,Maharashtra", "नासिक,महाराष्ट्र", 374, false));
        districts.add(new DistrictNetwork("MH_OS", "Osmanabad,Maharashtra", "उस्मानाबाद,महाराष्ट्र", 375, false));
        districts.add(new DistrictNetwork("MH_Not Yet Assigned", "Palghar,Maharashtra", "पालघर,महाराष्ट्र", 376, false));
        districts.add(new DistrictNetwork("MH_PA", "Parbhani,Maharashtra", "परभनी,महाराष्ट्र", 377, false));
        districts.add(new DistrictNetwork("MH_PU", "Pune,Maharashtra", "पुणे,महाराष्ट्र", 378, false));
        districts.add(new DistrictNetwork("MH_RG", "Raigad,Maharashtra", "रायगढ़,महाराष्ट्र", 379, false));
        districts.add(new DistrictNetwork("MH_RT", "Ratnagiri,Maharashtra", "रत्नागिरी,महाराष्ट्र", 380, false));
        districts.add(new DistrictNetwork("MH_SN", "Sangli,Maharashtra", "सांगली,महाराष्ट्र", 381, false));
        districts.add(new DistrictNetwork("MH_ST", "Satara,Maharashtra", "सतारा,महाराष्ट्र", 382, false));
        districts.add(new DistrictNetwork("MH_SI", "Sindhudurg,Maharashtra", "सिंधुदुर्ग,महाराष्ट्र", 383, false));
        districts.add(new DistrictNetwork("MH_SO", "Solapur,Maharashtra", "सोलापुर,महाराष्ट्र", 384, false));
        districts.add(new DistrictNetwork("MH_TH", "Thane,Maharashtra", "थाइन,महाराष्ट्र", 385, false));
        districts.add(new DistrictNetwork("MH_WR", "Wardha,Maharashtra", "वर्धा,महाराष्ट्र", 386, false));
        districts.add(new DistrictNetwork("MH_WS", "Washim,Maharashtra", "वाशिम,महाराष्ट्र", 387, false));
        districts.add(new DistrictNetwork("MH_YA", "Yavatmal,Maharashtra", "यवतमाल,महाराष्ट्र", 388, false));
        // Manipur runs from 389 to 401. Its districts are not in alphabetical order, and filter
        // keeps this order, so Bishnupur is listed before Thoubal and before Imphal East in any
        // result holding all three.
        districts.add(new DistrictNetwork("MN_BI", "Bishnupur,Manipur", "बिश्नुपुर,मणिपुर", 389, false));
        districts.add(new DistrictNetwork("MN_TH", "Thoubal,Manipur", "थौबल,मणिपुर", 390, false));
        // "imphal" returns Imphal East and Imphal West at 392.
        districts.add(new DistrictNetwork("MN_EI", "Imphal East,Manipur", "इम्फाल पूर्व,मणिपुर", 391, false));
        districts.add(new DistrictNetwork("MN_WI", "Imphal West,Manipur", "इम्फाल पश्चिम,मणिपुर", 392, false));
        districts.add(new DistrictNetwork("MN_SE", "Senapati,Manipur", "सेनापति,मणिपुर", 393, false));
        districts.add(new DistrictNetwork("MN_UK", "Ukhrul,Manipur", "उखरूल,मणिपुर", 394, false));
        districts.add(new DistrictNetwork("MN_CD", "Chandel,Manipur", "चंदेल,मणिपुर", 395, false));
        districts.add(new DistrictNetwork("MN_CC", "Churachandpur,Manipur", "छुरछंदपुर,मणिपुर", 396, false));
        districts.add(new DistrictNetwork("MN_TA", "Tamenglong,Manipur", "तामेंगलांग,मणिपुर", 397, false));
        districts.add(new DistrictNetwork("MN_Not yet assigned", "Jiribam,Manipur", "जिरीबाम,मणिपुर", 398, false));
        districts.add(new DistrictNetwork("MN_KPI", "Kangpokpi (Sadar Hills),Manipur",
                "कांगपोकपी (सदर हिल्स),मणिपुर", 399, false));
        districts.add(new DistrictNetwork("MN_KAK", "Kakching,Manipur", "काकचिंग,मणिपुर", 400, false));
        districts.add(new DistrictNetwork("MN_PZ", "Pherzawl,Manipur", "फेरजॉल,मणिपुर", 401, false));
        // Meghalaya runs from 402 to 409. "garo hills" returns East Garo Hills here, South Garo
        // Hills at 406 and West Garo Hills at 408.
        districts.add(new DistrictNetwork("ML_EG", "East Garo Hills,Meghalaya", "ईस्ट गारो हिल्स,मेघालय", 402, false));
        districts.add(new DistrictNetwork("ML_EK", "East Khasi Hills,Meghalaya", "पूर्वी खासी हिल्स,मेघालय", 403, false));
        districts.add(new DistrictNetwork("ML_Not Yet Assigned", "East Jaintia Hills,Meghalaya",
                "पूर्वी जैंतिया हिल्स,मेघालय", 404, false));
        districts.add(new DistrictNetwork("ML_RB", "Ri Bhoi,Meghalaya", "री भोई,मेघालय", 405, false));
        districts.add(new DistrictNetwork("ML_SG", "South Garo Hills,Meghalaya", "दक्षिण गारो हिल्स,मेघालय", 406, false));
        districts.add(new DistrictNetwork("ML_WJ", "West Jaintia Hills,Meghalaya", "वेस्ट जैंतिया हिल्स,मेघालय", 407, false));
        districts.add(new DistrictNetwork("ML_WG", "West Garo Hills,Meghalaya", "वेस्ट गारो हिल्स,मेघालय", 408, false));
        districts.add(new DistrictNetwork("ML_WK", "West Khasi Hills,Meghalaya", "पश्चिम खासी हिल्स,मेघालय", 409, false));
        // Mizoram runs from 410 to 417.
        districts.add(new DistrictNetwork("MZ_AI", "Aizawl,Mizoram", "आइजोल,मिज़ोरम", 410, false));
        districts.add(new DistrictNetwork("MZ_CH", "Champhai,Mizoram", "चम्फाई,मिज़ोरम", 411, false));
        districts.add(new DistrictNetwork("MZ_KO", "Kolasib,Mizoram", "कोलासिब,मिज़ोरम", 412, false));
        districts.add(new DistrictNetwork("MZ_LA", "Lawngtlai,Mizoram", "लन्गट्ली,मिज़ोरम", 413, false));
        districts.add(new DistrictNetwork("MZ_LU", "Lunglei,Mizoram", "लुंगलेई,मिज़ोरम", 414, false));
        districts.add(new DistrictNetwork("MZ_MA", "Mamit,Mizoram", "मामित,मिज़ोरम", 415, false));
        districts.add(new DistrictNetwork("MZ_SA", "Saiha,Mizoram", "सैहा,मिज़ोरम", 416, false));
        districts.add(new DistrictNetwork("MZ_SE", "Serchhip,Mizoram", "सेरछिप,मिज़ोरम", 417, false));
        // Nagaland runs from 418 to 429.
        districts.add(new DistrictNetwork("NL_DI", "Dimapur,Nagaland", "दीमापुर,नागालैण्ड", 418, false));
        districts.add(new DistrictNetwork("NL_KI", "Kiphire,Nagaland", "किफायर,नागालैण्ड", 419, false));
        districts.add(new DistrictNetwork("NL_KO", "Kohima,Nagaland", "कोहिमा,नागालैण्ड", 420, false));
        districts.add(new DistrictNetwork("NL_LO", "Longleng,Nagaland", "लोंगलेंग,नागालैण्ड", 421, false));
        districts.add(new DistrictNetwork("NL_MK", "Mokokchung,Nagaland", "मोकोकचुंग,नागालैण्ड", 422, false));
        districts.add(new DistrictNetwork("NL_MN", "Mon,Nagaland", "सोम,नागालैण्ड", 423, false));
        districts.add(new DistrictNetwork("NL_Not yet assigned", "Noklak,Nagaland", "नोक्लाक,नागालैण्ड", 424, false));
        districts.add(new DistrictNetwork("NL_PE", "Peren,Nagaland", "पेरेन,नागालैण्ड", 425, false));
        districts.add(new DistrictNetwork("NL_PH", "Phek,Nagaland", "फेक,नागालैण्ड", 426, false));
        districts.add(new DistrictNetwork("NL_TU", "Tuensang,Nagaland", "तुएनसांग,नागालैण्ड", 427, false));
        districts.add(new DistrictNetwork("NL_WO", "Wokha,Nagaland", "वोखा,नागालैण्ड", 428, false));
        districts.add(new DistrictNetwork("NL_ZU", "Zunheboto,Nagaland", "जुन्हेबोटो,नागालैण्ड", 429, false));
        // Odisha runs from 430 to 459. Several of its names carry a second spelling in brackets,
        // and filter searches those as well.
        districts.add(new DistrictNetwork("OD_AN", "Angul,Odisha", "अंगुल,ओडिशा", 430, false));
        districts.add(new DistrictNetwork("OD_BD", "Boudh (Bauda),Odisha", "बौध (बौडा),ओडिशा", 431, false));
        districts.add(new DistrictNetwork("OD_BH", "Bhadrak,Odisha", "भद्रक,ओडिशा", 432, false));
        districts.add(new DistrictNetwork("OD_BL", "Balangir,Odisha", "बलांगीर,ओडिशा", 433, false));
        districts.add(new DistrictNetwork("OD_BR", "Bargarh (Baragarh),Odisha", "बरगढ़ (बैरागढ़),ओडिशा", 434, false));
        districts.add(new DistrictNetwork("OD_BW", "Balasore,Odisha", "बालासोर,ओडिशा", 435, false));
        districts.add(new DistrictNetwork("OD_CU", "Cuttack,Odisha", "कटक,ओडिशा", 436, false));
        districts.add(new DistrictNetwork("OD_DE", "Debagarh (Deogarh),Odisha", "देवगढ़ (देवगढ़),ओडिशा", 437, false));
        districts.add(new DistrictNetwork("OD_DH", "Dhenkanal,Odisha", "ढेंकनाल,ओडिशा", 438, false));
        districts.add(new DistrictNetwork("OD_GN", "Ganjam,Odisha", "गंजम,ओडिशा", 439, false));
        districts.add(new DistrictNetwork("OD_GP", "Gajapati,Odisha", "गजपति,ओडिशा", 440, false));
        districts.add(new DistrictNetwork("OD_JH", "Jharsuguda,Odisha", "झारसुगुडा,ओडिशा", 441, false));
        districts.add(new DistrictNetwork("OD_JP", "Jajpur,Odisha", "जाजपुर,ओडिशा", 442, false));
        districts.add(new DistrictNetwork("OD_JS", "Jagatsinghpur,Odisha", "जगतसिंहपुर,ओडिशा", 443, false));
        districts.add(new DistrictNetwork("OD_KH", "Khordha,Odisha", "खोर्धा,ओडिशा", 444, false));
        // "keonjhar" finds Kendujhar (Keonjhar) through the bracketed text. A user can type either
        // spelling and reach this one row.
        districts.add(new DistrictNetwork("OD_KJ", "Kendujhar (Keonjhar),Odisha", "केंदुझर (क्योंझर),ओडिशा", 445, false));
        districts.add(new DistrictNetwork("OD_KL", "Kalahandi,Odisha", "कालाहांडी,ओडिशा", 446, false));
        districts.add(new DistrictNetwork("OD_KN", "Kandhamal,Odisha", "कंधमाल,ओडिशा", 447, false));
        districts.add(new DistrictNetwork("OD_KO", "Koraput,Odisha", "कोरापुट,ओडिशा", 448, false));
        districts.add(new DistrictNetwork("OD_KP", "Kendrapara,Odisha", "केंद्रपाड़ा,ओडिशा", 449, false));
        districts.add(new DistrictNetwork("OD_ML", "Malkangiri,Odisha", "मल्कानगिरी,ओडिशा", 450, false));
        districts.add(new DistrictNetwork("OD_MY", "Mayurbhanj,Odisha", "मयूरभंज,ओडिशा", 451, false));
        districts.add(new DistrictNetwork("OD_NB", "Nabarangpur,Odisha", "नबरंगपुर,ओडिशा", 452, false));
        districts.add(new DistrictNetwork("OD_NU", "Nuapada,Odisha", "नुआपाड़ा,ओडिशा", 453, false));
        districts.add(new DistrictNetwork("OD_NY", "Nayagarh,Odisha", "नयागढ़,ओडिशा", 454, false));
        districts.add(new DistrictNetwork("OD_PU", "Puri,Odisha", "पुरी,ओडिशा", 455, false));
        districts.add(new DistrictNetwork("OD_RA", "Rayagada,Odisha", "रायगढ़,ओडिशा", 456, false));
        districts.add(new DistrictNetwork("OD_SA", "Sambalpur,Odisha", "संबलपुर,ओडिशा", 457, false));
        districts.add(new DistrictNetwork("OD_SO", "Subarnapur (Sonepur),Odisha",
                "सुबरनपुर (सोनीपुर),ओडिशा", 458, false));
        districts.add(new DistrictNetwork("OD_SU", "Sundargarh,Odisha", "सुंदरगढ़,ओडिशा", 459, false));
        // Puducherry runs from 460 to 463.
        districts.add(new DistrictNetwork("PY_KA", "Karaikal,Puducherry", "कराईकल,पुदुच्चेरी", 460, false));
        districts.add(new DistrictNetwork("PY_MA", "Mahe,Puducherry", "माहे,पुदुच्चेरी", 461, false));
        districts.add(new DistrictNetwork("PY_PO", "Pondicherry,Puducherry", "पांडिचेरी,पुदुच्चेरी", 462, false));
        districts.add(new DistrictNetwork("PY_YA", "Yanam,Puducherry", "यानम,पुदुच्चेरी", 463, false));
        // Punjab runs from 464 to 485.
        districts.add(new DistrictNetwork("PB_AM", "Amritsar,Punjab", "अमृतसर,पंजाब", 464, false));
        districts.add(new DistrictNetwork("PB_BNL", "Barnala,Punjab", "बरनाला,पंजाब", 465, false));
        districts.add(new DistrictNetwork("PB_BA", "Bathinda,Punjab", "बठिंडा,पंजाब", 466, false));
        districts.add(new DistrictNetwork("PB_FI", "Firozpur,Punjab", "फिरोजपुर,पंजाब", 467, false));
        districts.add(new DistrictNetwork("PB_FR", "Faridkot,Punjab", "फरीदकोट,पंजाब", 468, false));
        districts.add(new DistrictNetwork("PB_FT", "Fatehgarh Sahib,Punjab", "फतेहगढ़ साहिब,पंजाब", 469, false));
        districts.add(new DistrictNetwork("PB_FA", "Fazilka,Punjab", "फाजिल्का,पंजाब", 470, false));
        districts.add(new DistrictNetwork("PB_GU", "Gurdaspur,Punjab", "गुरदासपुर,पंजाब", 471, false));
        districts.add(new DistrictNetwork("PB_HO", "Hoshiarpur,Punjab", "होशियारपुर,पंजाब", 472, false));
        districts.add(new DistrictNetwork("PB_JA", "Jalandhar,Punjab", "जालंधर,पंजाब", 473, false));
        districts.add(new DistrictNetwork("PB_KA", "Kapurthala,Punjab", "कपूरथला,पंजाब", 474, false));
        districts.add(new DistrictNetwork("PB_LU", "Ludhiana,Punjab", "लुधियाना,पंजाब", 475, false));
        districts.add(new DistrictNetwork("PB_MA", "Mansa,Punjab", "मनसा,पंजाब", 476, false));
        districts.add(new DistrictNetwork("PB_MO", "Moga,Punjab", "मोगा,पंजाब", 477, false));
        districts.add(new DistrictNetwork("PB_MU", "Sri Muktsar Sahib,Punjab",
                "श्री मुक्तसर साहिब,पंजाब", 478, false));
        districts.add(new DistrictNetwork("PB_PAT", "Pathankot,Punjab", "पठानकोट,पंजाब", 479, false));
        districts.add(new DistrictNetwork("PB_PA", "Patiala,Punjab", "पटियाला,पंजाब", 480, false));
        districts.add(new DistrictNetwork("PB_RU", "Rupnagar,Punjab", "रूपनगर,पंजाब", 481, false));
        // "nagar,punjab" returns Rupnagar,Punjab at 481 as well as Sahibzada Ajit Singh Nagar here
        // and Shahid Bhagat Singh Nagar at 484. Case is ignored, and the term can span the comma
        // between district and state.
        districts.add(new DistrictNetwork("PB_SAS", "Sahibzada Ajit Singh Nagar,Punjab",
                "साहिबजादा अजीत सिंह नगर,पंजाब", 482, false));
        districts.add(new DistrictNetwork("PB_SA", "Sangrur,Punjab", "संगरूर,पंजाब", 483, false));
        districts.add(new DistrictNetwork("PB_PB", "Shahid Bhagat Singh Nagar,Punjab",
                "शहीद भगत सिंह नगर,पंजाब", 484, false));
        districts.add(new DistrictNetwork("PB_TT", "Tarn Taran,Punjab", "तरनतारन,पंजाब", 485, false));
        // Rajasthan runs from 486 to 518.
        districts.add(new DistrictNetwork("RJ_AJ", "Ajmer,Rajasthan", "अजमेर,राजस्थान", 486, false));
        districts.add(new DistrictNetwork("RJ_AL", "Alwar,Rajasthan", "अलवर,राजस्थान", 487, false));
        districts.add(new DistrictNetwork("RJ_BI", "Bikaner,Rajasthan", "बीकानेर,राजस्थान", 488, false));
        districts.add(new DistrictNetwork("RJ_BM", "Barmer,Rajasthan", "बाड़मेर,राजस्थान", 489, false));
        districts.add(new DistrictNetwork("RJ_BN", "Banswara,Rajasthan", "बांसवाड़ा,राजस्थान", 490, false));
        districts.add(new DistrictNetwork("RJ_BP", "Bharatpur,Rajasthan", "भरतपुर,राजस्थान", 491, false));
        districts.add(new DistrictNetwork("RJ_BR", "Baran,Rajasthan", "बरन,राजस्थान", 492, false));
        districts.add(new DistrictNetwork("RJ_BU", "Bundi,Rajasthan", "बूंदी,राजस्थान", 493, false));
        districts.add(new DistrictNetwork("RJ_BW", "Bhilwara,Rajasthan", "भीलवाड़ा,राजस्थान", 494, false));
        districts.add(new DistrictNetwork("RJ_CR", "Churu,Rajasthan", "चुरू,राजस्थान", 495, false));
        districts.add(new DistrictNetwork("RJ_CT", "Chittorgarh,Rajasthan", "चित्तौड़गढ़,राजस्थान", 496, false));
        districts.add(new DistrictNetwork("RJ_DA", "Dausa,Rajasthan", "दौसा,राजस्थान", 497, false));
        districts.add(new DistrictNetwork("RJ_DH", "Dholpur,Rajasthan", "धौलपुर,राजस्थान", 498, false));
        districts.add(new DistrictNetwork("RJ_DU", "Dungarpur,Rajasthan", "डूंगरपुर,राजस्थान", 499, false));
        districts.add(new DistrictNetwork("RJ_GA", "Ganganagar,Rajasthan", "गंगानगर,राजस्थान", 500, false));
        districts.add(new DistrictNetwork("RJ_HA", "Hanumangarh,Rajasthan", "हनुमानगढ़,राजस्थान", 501, false));
        districts.add(new DistrictNetwork("RJ_JJ", "Jhunjhunu,Rajasthan", "झुंझुनू,राजस्थान", 502, false));
        districts.add(new DistrictNetwork("RJ_JL", "Jalore,Rajasthan", "जालोर,राजस्थान", 503, false));
        districts.add(new DistrictNetwork("RJ_JO", "Jodhpur,Rajasthan", "जोधपुर,राजस्थान", 504, false));
        districts.add(new DistrictNetwork("RJ_JP", "Jaipur,Rajasthan", "जयपुर,राजस्थान", 505, false));
        districts.add(new DistrictNetwork("RJ_JS", "Jaisalmer,Rajasthan", "जैसलमेर,राजस्थान", 506, false));
        districts.add(new DistrictNetwork("RJ_JW", "Jhalawar,Rajasthan", "झालावाड़,राजस्थान", 507, false));
        districts.add(new DistrictNetwork("RJ_KA", "Karauli,Rajasthan", "करौली,राजस्थान", 508, false));
        districts.add(new DistrictNetwork("RJ_KO", "Kota,Rajasthan", "कोटा,राजस्थान", 509, false));
        districts.add(new DistrictNetwork("RJ_NA", "Nagaur,Rajasthan", "नागौर,राजस्थान", 510, false));
        districts.add(new DistrictNetwork("RJ_PA", "Pali,Rajasthan", "पाली,राजस्थान", 511, false));
        districts.add(new DistrictNetwork("RJ_PG", "Pratapgarh,Rajasthan", "प्रतापगढ़,राजस्थान", 512, false));
        districts.add(new DistrictNetwork("RJ_RA", "Rajsamand,Rajasthan", "राजसमंद,राजस्थान", 513, false));
        districts.add(new DistrictNetwork("RJ_SK", "Sikar,Rajasthan", "सीकर,राजस्थान", 514, false));
        districts.add(new DistrictNetwork("RJ_SM", "Sawai Madhopur,Rajasthan", "सवाई माधोपुर,राजस्थान", 515, false));
        districts.add(new DistrictNetwork("RJ_SR", "Sirohi,Rajasthan", "सिरोही,राजस्थान", 516, false));
        districts.add(new DistrictNetwork("RJ_TO", "Tonk,Rajasthan", "टोंक,राजस्थान", 517, false));
        districts.add(new DistrictNetwork("RJ_UD", "Udaipur,Rajasthan", "उदयपुर,राजस्थान", 518, false));
        // Sikkim runs from 519 to 522. "sikkim" returns all four in this order, East, North,
        // South, West.
        districts.add(new DistrictNetwork("SK_ES", "East Sikkim,Sikkim", "पूर्वी सिक्किम,सिक्किम", 519, false));
        districts.add(new DistrictNetwork("SK_NS", "North Sikkim,Sikkim", "उत्तर सिक्किम,सिक्किम", 520, false));
        districts.add(new DistrictNetwork("SK_SS", "South Sikkim,Sikkim", "दक्षिण सिक्किम,सिक्किम", 521, false));
        districts.add(new DistrictNetwork("SK_WS", "West Sikkim,Sikkim", "पश्चिम सिक्किम,सिक्किम", 522, false));
        // Tamil Nadu runs from 523 to 555.
        districts.add(new DistrictNetwork("TN_AY", "Ariyalur,Tamil Nadu", "अरियालुर,तमिल नाडु", 523, false));
        districts.add(new DistrictNetwork("TN_CH", "Chennai,Tamil Nadu", "चेन्नई,तमिल नाडु", 524, false));
        districts.add(new DistrictNetwork("TN_CO", "Coimbatore,Tamil Nadu", "कोयंबटूर,तमिल नाडु", 525, false));
        districts.add(new DistrictNetwork("TN_CU", "Cuddalore,Tamil Nadu", "कुड्डालोर,तमिल नाडु", 526, false));
        districts.add(new DistrictNetwork("TN_DH", "Dharmapuri,Tamil Nadu", "धर्मपुरी,तमिल नाडु", 527, false));
        districts.add(new DistrictNetwork("TN_DI", "Dindigul,Tamil Nadu", "डिंडीगुल,तमिल नाडु", 528, false));
        districts.add(new DistrictNetwork("TN_ER", "Erode,Tamil Nadu", "इरोड,तमिल नाडु", 529, false));
        districts.add(new DistrictNetwork("TN_KL", "Kallakurichi,Tamil Nadu", "कल्लाकुरिची,तमिल नाडु", 530, false));
        districts.add(new DistrictNetwork("TN_KC", "Kanchipuram,Tamil Nadu", "कांचीपुरम,तमिल नाडु", 531, false));
        districts.add(new DistrictNetwork("TN_KK", "Kanyakumari,Tamil Nadu", "कन्याकूमारी,तमिल नाडु", 532, false));
        districts.add(new DistrictNetwork("TN_KA", "Karur,Tamil Nadu", "करूर,तमिल नाडु", 533, false));
        districts.add(new DistrictNetwork("TN_KR", "Krishnagiri,Tamil Nadu", "कृष्णागिरी,तमिल नाडु", 534, false));
        districts.add(new DistrictNetwork("TN_MA", "Madurai,Tamil Nadu", "मदुरै,तमिल नाडु", 535, false));
        districts.add(new DistrictNetwork("TN_NG", "Nagapattinam,Tamil Nadu", "नागपट्टिनम,तमिल नाडु", 536, false));
        districts.add(new DistrictNetwork("TN_NI", "Nilgiris,Tamil Nadu", "नीलगिरी,तमिल नाडु", 537, false));
        districts.add(new DistrictNetwork("TN_NM", "Namakkal,Tamil Nadu", "नमक्कल,तमिल नाडु", 538, false));
        districts.add(new DistrictNetwork("TN_PE", "Perambalur,Tamil Nadu", "पेरम्बलुर,तमिल नाडु", 539, false));
        districts.add(new DistrictNetwork("TN_PU", "Pudukkottai,Tamil Nadu", "पुदुक्कोट्टई,तमिल नाडु", 540, false));
        districts.add(new DistrictNetwork("TN_RA", "Ramanathapuram,Tamil Nadu", "रामनाथपुरम,तमिल नाडु", 541, false));
        districts.add(new DistrictNetwork("TN_SA", "Salem,Tamil Nadu", "सलेम,तमिल नाडु", 542, false));
        districts.add(new DistrictNetwork("TN_SI", "Sivaganga,Tamil Nadu", "शिवगंगा,तमिल नाडु", 543, false));
        districts.add(new DistrictNetwork("TN_TP", "Tirupur,Tamil Nadu", "तिरुपुर,तमिल नाडु", 544, false));
        districts.add(new DistrictNetwork("TN_TC", "Tiruchirappalli,Tamil Nadu", "तिरुचिरापल्ली,तमिल नाडु", 545, false));
        districts.add(new DistrictNetwork("TN_TH", "Theni,Tamil Nadu", "तब मैं,तमिल नाडु", 546, false));
        districts.add(new DistrictNetwork("TN_TI", "Tirunelveli,Tamil Nadu", "तिरुनेलवेली,तमिल नाडु", 547, false));
        districts.add(new DistrictNetwork("TN_TJ", "Thanjavur,Tamil Nadu", "तंजावुर,तमिल नाडु", 548, false));
        districts.add(new DistrictNetwork("TN_TK", "Thoothukudi,Tamil Nadu", "थुतुकुकुडी,तमिल नाडु", 549, false));
        districts.add(new DistrictNetwork("TN_TL", "Tiruvallur,Tamil Nadu", "तिरुवल्लुर,तमिल नाडु", 550, false));
        districts.add(new DistrictNetwork("TN_TR", "Tiruvarur,Tamil Nadu", "तिरुवरुर,तमिल नाडु", 551, false));
        districts.add(new DistrictNetwork("TN_TV", "Tiruvannamalai,Tamil Nadu", "तिरुवन्नामलाई,तमिल नाडु", 552, false));
        districts.add(new DistrictNetwork("TN_VE", "Vellore,Tamil Nadu", "वेल्लोर,तमिल नाडु", 553, false));
        districts.add(new DistrictNetwork("TN_VL", "Viluppuram,Tamil Nadu", "विलुप्पुरम,तमिल नाडु", 554, false));
        districts.add(new DistrictNetwork("TN_VR", "Virudhunagar,Tamil Nadu", "विरुधुनगर,तमिल नाडु", 555, false));
        // Telangana runs from 556 to 566.
        districts.add(new DistrictNetwork("TS_AD", "Adilabad,Telangana", "आदिलाबाद,तेलंगाना", 556, false));
        districts.add(new DistrictNetwork("TS_Not Yet Assigned", "Komaram Bheem Asifabad,Telangana",
                "कोमाराम भीम आसिफाबाद,तेलंगाना", 557, false));
        districts.add(new DistrictNetwork("TS_HY", "Hyderabad,Telangana", "हैदराबाद,तेलंगाना", 558, false));
        districts.add(new DistrictNetwork("TS_KA", "Karimnagar,Telangana", "करीमनगर,तेलंगाना", 559, false));
        districts.add(new DistrictNetwork("TS_KH", "Khammam,Telangana", "खम्मम,तेलंगाना", 560, false));
        districts.add(new DistrictNetwork("TS_MA", "Mahbubnagar,Telangana", "महबूबनगर,तेलंगाना", 561, false));
        districts.add(new DistrictNetwork("TS_ME", "Medak,Telangana", "मेडक,तेलंगाना", 562, false));
        districts.add(new DistrictNetwork("TS_NA", "Nalgonda,Telangana", "नलगोंडा,तेलंगाना", 563, false));
        districts.add(new DistrictNetwork("TS_NI", "Nizamabad,Telangana", "निजामाबाद,तेलंगाना", 564, false));
        districts.add(new DistrictNetwork("TS_RA", "Ranga Reddy,Telangana", "रंगा रेड्डी,तेलंगाना", 565, false));
        // "urban" finds Warangal (urban) and also Bengaluru Urban and Mumbai suburban, because
        // matching is by substring and ignores case.
        districts.add(new DistrictNetwork("TS_WL", "Warangal (urban),Telangana", "वारंगल (शहरी),तेलंगाना", 566, false));
        // Tripura runs from 567 to 574. "tripura" returns all of them, including North, South and
        // West Tripura, which match twice in the same string but still give one row each.
        districts.add(new DistrictNetwork("TR_DH", "Dhalai,Tripura", "धलाई,त्रिपुरा", 567, false));
        districts.add(new DistrictNetwork("TR_GM", "Gomati,Tripura", "गोमती,त्रिपुरा", 568, false));
        districts.add(new DistrictNetwork("TR_KH", "Khowai,Tripura", "खोवाई,त्रिपुरा", 569, false));
        districts.add(new DistrictNetwork("TR_NT", "North Tripura,Tripura", "उत्तर त्रिपुरा,त्रिपुरा", 570, false));
        districts.add(new DistrictNetwork("TR_SP", "Sepahijala,Tripura", "सेपाहिजाला,त्रिपुरा", 571, false));
        districts.add(new DistrictNetwork("TR_ST", "South Tripura,Tripura", "दक्षिण त्रिपुरा,त्रिपुरा", 572, false));
        districts.add(new DistrictNetwork("TR_UK", "Unokoti,Tripura", "उकोकोट,त्रिपुरा", 573, false));
        districts.add(new DistrictNetwork("TR_WT", "West Tripura,Tripura", "पश्चिम त्रिपुरा,त्रिपुरा", 574, false));
        // Uttar Pradesh runs from 575 to 649, the largest state block in the table.
        districts.add(new DistrictNetwork("UP_AG", "Agra,Uttar Pradesh", "आगरा,उत्तर प्रदेश", 575, false));
        districts.add(new DistrictNetwork("UP_AL", "Aligarh,Uttar Pradesh", "अलीगढ़,उत्तर प्रदेश", 576, false));
        districts.add(new DistrictNetwork("UP_AH", "Allahabad,Uttar Pradesh", "इलाहाबाद,उत्तर प्रदेश", 577, false));
        districts.add(new DistrictNetwork("UP_AN", "Ambedkar Nagar,Uttar Pradesh",
                "अंबेडकरनगर,उत्तर प्रदेश", 578, false));
        districts.add(new DistrictNetwork("UP_CS", "Amethi,Uttar Pradesh", "अमेठी,उत्तर प्रदेश", 579, false));
        districts.add(new DistrictNetwork("UP_JP", "Amroha,Uttar Pradesh", "अमरोहा,उत्तर प्रदेश", 580, false));
        districts.add(new DistrictNetwork("UP_AU", "Auraiya,Uttar Pradesh", "औरैया,उत्तर प्रदेश", 581, false));
        districts.add(new DistrictNetwork("UP_AZ", "Azamgarh,Uttar Pradesh", "आजमगढ़,उत्तर प्रदेश", 582, false));
        districts.add(new DistrictNetwork("UP_BG", "Bagpat,Uttar Pradesh", "बागपत,उत्तर प्रदेश", 583, false));
        districts.add(new DistrictNetwork("UP_BA", "Bahraich,Uttar Pradesh", "बहराइच,उत्तर प्रदेश", 584, false));
        districts.add(new DistrictNetwork("UP_BL", "Ballia,Uttar Pradesh", "बलिया,उत्तर प्रदेश", 585, false));
        districts.add(new DistrictNetwork("UP_BP", "Balrampur,Uttar Pradesh", "बलरामपुर,उत्तर प्रदेश", 586, false));
        districts.add(new DistrictNetwork("UP_BN", "Banda,Uttar Pradesh", "बांदा,उत्तर प्रदेश", 587, false));
        districts.add(new DistrictNetwork("UP_BB", "Barabanki,Uttar Pradesh", "बाराबंकी,उत्तर प्रदेश", 588, false));
        districts.add(new DistrictNetwork("UP_BR", "Bareilly,Uttar Pradesh", "बरेली,उत्तर प्रदेश", 589, false));
        districts.add(new DistrictNetwork("UP_BS", "Basti,Uttar Pradesh", "बस्ती,उत्तर प्रदेश", 590, false));
        districts.add(new DistrictNetwork("UP_BH", "Bhadohi,Uttar Pradesh", "भदोही,उत्तर प्रदेश", 591, false));
        districts.add(new DistrictNetwork("UP_BI", "Bijnor,Uttar Pradesh", "बिजनौर,उत्तर प्रदेश", 592, false));
        districts.add(new DistrictNetwork("UP_BD", "Budaun,Uttar Pradesh", "बदायूं,उत्तर प्रदेश", 593, false));
        districts.add(new DistrictNetwork("UP_BU", "Bulandshahr,Uttar Pradesh", "बुलंदशहर,उत्तर प्रदेश", 594, false));
        districts.add(new DistrictNetwork("UP_CD", "Chandauli,Uttar Pradesh", "चंदौली,उत्तर प्रदेश", 595, false));
        districts.add(new DistrictNetwork("UP_CT", "Chitrakoot,Uttar Pradesh", "चित्रकूट,उत्तर प्रदेश", 596, false));
        districts.add(new DistrictNetwork("UP_DE", "Deoria,Uttar Pradesh", "देवरिया,उत्तर प्रदेश", 597, false));
        districts.add(new DistrictNetwork("UP_ET", "Etah,Uttar Pradesh", "एटा,उत्तर प्रदेश", 598, false));
        districts.add(new DistrictNetwork("UP_EW", "Etawah,Uttar Pradesh", "इटावा,उत्तर प्रदेश", 599, false));
        districts.add(new DistrictNetwork("UP_FZ", "Faizabad,Uttar Pradesh", "फैजाबाद,उत्तर प्रदेश", 600, false));
        districts.add(new DistrictNetwork("UP_FR", "Farrukhabad,Uttar Pradesh",
                "फर्रुखाबाद,उत्तर प्रदेश", 601, false));
        districts.add(new DistrictNetwork("UP_FT", "Fatehpur,Uttar Pradesh", "फतेहपुर,उत्तर प्रदेश", 602, false));
        districts.add(new DistrictNetwork("UP_FI", "Firozabad,Uttar Pradesh", "फिरोजाबाद,उत्तर प्रदेश", 603, false));
        districts.add(new DistrictNetwork("UP_GB", "Gautam Buddh Nagar,Uttar Pradesh",
                "गौतम बौद्ध नगर,उत्तर प्रदेश", 604, false));
        districts.add(new DistrictNetwork("UP_GZ", "Ghaziabad,Uttar Pradesh", "गाज़ियाबाद,उत्तर प्रदेश", 605, false));
        districts.add(new DistrictNetwork("UP_GP", "Ghazipur,Uttar Pradesh", "गाजीपुर,उत्तर प्रदेश", 606, false));
        districts.add(new DistrictNetwork("UP_GN", "Gonda,Uttar Pradesh", "गोंडा,उत्तर प्रदेश", 607, false));
        districts.add(new DistrictNetwork("UP_GR", "Gorakhpur,Uttar Pradesh", "गोरखपुर,उत्तर प्रदेश", 608, false));
        districts.add(new DistrictNetwork("UP_HM", "Hamirpur,Uttar Pradesh", "हमीरपुर,उत्तर प्रदेश", 609, false));
        districts.add(new DistrictNetwork("UP_PN", "Hapur,Uttar Pradesh", "हापुड़,उत्तर प्रदेश", 610, false));
        districts.add(new DistrictNetwork("UP_HR", "Hardoi,Uttar Pradesh", "हरदोई,उत्तर प्रदेश", 611, false));
        districts.add(new DistrictNetwork("UP_HT", "Hathras,Uttar Pradesh", "हाथरस,उत्तर प्रदेश", 612, false));
        districts.add(new DistrictNetwork("UP_JL", "Jalaun,Uttar Pradesh", "जालौन,उत्तर प्रदेश", 613, false));
        districts.add(new DistrictNetwork("UP_JU", "Jaunpur,Uttar Pradesh", "जौनपुर,उत्तर प्रदेश", 614, false));
        districts.add(new DistrictNetwork("UP_JH", "Jhansi,Uttar Pradesh", "झांसी,उत्तर प्रदेश", 615, false));
        districts.add(new DistrictNetwork("UP_KJ", "Kannauj,Uttar Pradesh", "कन्नौज,उत्तर प्रदेश", 616, false));
        // "kanpur" returns Kanpur Dehat here and Kanpur Nagar at 618.
        districts.add(new DistrictNetwork("UP_KD", "Kanpur Dehat,Uttar Pradesh",
                "कानपुर देहात,उत्तर प्रदेश", 617, false));
        districts.add(new DistrictNetwork("UP_KN", "Kanpur Nagar,Uttar Pradesh",
                "कानपुर नगर,उत्तर प्रदेश", 618, false));
        districts.add(new DistrictNetwork("UP_KR", "Kasganj,Uttar Pradesh", "कासगंज,उत्तर प्रदेश", 619, false));
        districts.add(new DistrictNetwork("UP_KS", "Kaushambi,Uttar Pradesh", "कौशाम्बी,उत्तर प्रदेश", 620, false));
        districts.add(new DistrictNetwork("UP_KU", "Kushinagar,Uttar Pradesh", "कुशीनगर,उत्तर प्रदेश", 621, false));
        // "lakhimpur" returns Lakhimpur,Assam at 57 and Lakhimpur Kheri,Uttar Pradesh at 622.
        districts.add(new DistrictNetwork("UP_LK", "Lakhimpur Kheri,Uttar Pradesh",
                "लखीमपुर खीरी,उत्तर प्रदेश", 622, false));
        districts.add(new DistrictNetwork("UP_LA", "Lalitpur,Uttar Pradesh", "ललितपुर,उत्तर प्रदेश", 623, false));
        districts.add(new DistrictNetwork("UP_LU", "Lucknow,Uttar Pradesh", "लखनऊ,उत्तर प्रदेश", 624, false));
        districts.add(new DistrictNetwork("UP_MG", "Maharajganj,Uttar Pradesh", "महाराजगंज,उत्तर प्रदेश", 625, false));
        districts.add(new DistrictNetwork("UP_MH", "Mahoba,Uttar Pradesh", "महोबा,उत्तर प्रदेश", 626, false));
        districts.add(new DistrictNetwork("UP_MP", "Mainpuri,Uttar Pradesh", "मैनपुरी,उत्तर प्रदेश", 627, false));
        districts.add(new DistrictNetwork("UP_MT", "Mathura,Uttar Pradesh", "मथुरा,उत्तर प्रदेश", 628, false));
        districts.add(new DistrictNetwork("UP_MB", "Mau,Uttar Pradesh", "मऊ,उत्तर प्रदेश", 629, false));
        districts.add(new DistrictNetwork("UP_ME", "Meerut,Uttar Pradesh", "मेरठ,उत्तर प्रदेश", 630, false));
        districts.add(new DistrictNetwork("UP_MI", "Mirzapur,Uttar Pradesh", "मिर्जापुर,उत्तर प्रदेश", 631, false));
        districts.add(new DistrictNetwork("UP_MO", "Moradabad,Uttar Pradesh",
                "मुरादाबाद,उत्तर प्रदेश", 632, false));
        districts.add(new DistrictNetwork("UP_MU", "Muzaffarnagar,Uttar Pradesh",
                "मुजफ्फरनगर,उत्तर प्रदेश", 633, false));
        districts.add(new DistrictNetwork("UP_PI", "Pilibhit,Uttar Pradesh", "पीलीभीत,उत्तर प्रदेश", 634, false));
        // "pratapgarh" returns Pratapgarh,Rajasthan at 512 and Pratapgarh,Uttar Pradesh here at
        // 635.
        districts.add(new DistrictNetwork("UP_PR", "Pratapgarh,Uttar Pradesh", "प्रतापगढ़,उत्तर प्रदेश", 635, false));
        districts.add(new DistrictNetwork("UP_RB", "Raebareli,Uttar Pradesh", "रायबरेली,उत्तर प्रदेश", 636, false));
        districts.add(new DistrictNetwork("UP_RA", "Rampur,Uttar Pradesh", "रामपुर,उत्तर प्रदेश", 637, false));
        districts.add(new DistrictNetwork("UP_SA", "Saharanpur,Uttar Pradesh",
                "सहारनपुर,उत्तर प्रदेश", 638, false));
        districts.add(new DistrictNetwork("UP_SM", "Sambhal,Uttar Pradesh", "संभल,उत्तर प्रदेश", 639, false));
        districts.add(new DistrictNetwork("UP_SK", "Sant Kabir Nagar,Uttar Pradesh",
                "संत कबीर नगर,उत्तर प्रदेश", 640, false));
        districts.add(new DistrictNetwork("UP_SJ", "Shahjahanpur,Uttar Pradesh",
                "शाहजहांपुर,उत्तर प्रदेश", 641, false));
        districts.add(new DistrictNetwork("UP_SH", "Shamli,Uttar Pradesh", "शामली,उत्तर प्रदेश", 642, false));
        districts.add(new DistrictNetwork("UP_SV", "Shravasti,Uttar Pradesh", "श्रावस्ती,उत्तर प्रदेश", 643, false));
        districts.add(new DistrictNetwork("UP_SN", "Siddharthnagar,Uttar Pradesh",
                "सिद्धार्थनगर,उत्तर प्रदेश", 644, false));
        districts.add(new DistrictNetwork("UP_SI", "Sitapur,Uttar Pradesh", "सीतापुर,उत्तर प्रदेश", 645, false));
        districts.add(new DistrictNetwork("UP_SO", "Sonbhadra,Uttar Pradesh", "सोनभद्र,उत्तर प्रदेश", 646, false));
        districts.add(new DistrictNetwork("UP_SU", "Sultanpur,Uttar Pradesh", "सुल्तानपुर,उत्तर प्रदेश", 647, false));
        districts.add(new DistrictNetwork("UP_UN", "Unnao,Uttar Pradesh", "उन्नाव,उत्तर प्रदेश", 648, false));
        districts.add(new DistrictNetwork("UP_VA", "Varanasi,Uttar Pradesh", "वाराणसी,उत्तर प्रदेश", 649, false));
        // Uttarakhand runs from 650 to 662. "garhwal" returns Pauri Garhwal at 657 and Tehri
        // Garhwal at 660.
        districts.add(new DistrictNetwork("UK_AL", "Almora,Uttarakhand", "अल्मोड़ा,उत्तराखण्ड", 650, false));
        districts.add(new DistrictNetwork("UK_BA", "Bageshwar,Uttarakhand", "बागेश्वर,उत्तराखण्ड", 651, false));
        districts.add(new DistrictNetwork("UK_CL", "Chamoli,Uttarakhand", "चमोली,उत्तराखण्ड", 652, false));
        districts.add(new DistrictNetwork("UK_CP", "Champawat,Uttarakhand", "चम्पावत,उत्तराखण्ड", 653, false));
        districts.add(new DistrictNetwork("UK_DD", "Dehradun,Uttarakhand", "देहरादून,उत्तराखण्ड", 654, false));
        districts.add(new DistrictNetwork("UK_HA", "Haridwar,Uttarakhand", "हरिद्वार,उत्तराखण्ड", 655, false));
        districts.add(new DistrictNetwork("UK_NA", "Nainital,Uttarakhand", "नैनीताल,उत्तराखण्ड", 656, false));
        districts.add(new DistrictNetwork("UK_PG", "Pauri Garhwal,Uttarakhand",
                "पौड़ी गढ़वाल,उत्तराखण्ड", 657, false));
        districts.add(new DistrictNetwork("UK_PI", "Pithoragarh,Uttarakhand", "पिथोरागढ़,उत्तराखण्ड", 658, false));
        districts.add(new DistrictNetwork("UK_RP", "Rudraprayag,Uttarakhand", "रुद्रप्रयाग,उत्तराखण्ड", 659, false));
        districts.add(new DistrictNetwork("UK_TG", "Tehri Garhwal,Uttarakhand",
                "टिहरी गढ़वाल,उत्तराखण्ड", 660, false));
        districts.add(new DistrictNetwork("UK_US", "Udham Singh Nagar,Uttarakhand",
                "उधम सिंह नगर,उत्तराखण्ड", 661, false));
        districts.add(new DistrictNetwork("UK_UT", "Uttarkashi,Uttarakhand", "उत्तरकाशी,उत्तराखण्ड", 662, false));
        // West Bengal runs from 663 to 685, the last block, so 685 is also the row count after
        // populateDistricts with no search.
        districts.add(new DistrictNetwork("WB_AD", "Alipurduar,West Bengal", "अलीपुरद्वार,पश्चिम बंगाल", 663, false));
        districts.add(new DistrictNetwork("WB_BN", "Bankura,West Bengal", "बांकुड़ा,पश्चिम बंगाल", 664, false));
        // "bardhaman" returns Paschim Bardhaman here and Purba Bardhaman at 666.
        districts.add(new DistrictNetwork("WB_PB", "Paschim Bardhaman,West Bengal",
                "पस्चिम बर्धमान,पश्चिम बंगाल", 665, false));
        districts.add(new DistrictNetwork("WB_BR", "Purba Bardhaman,West Bengal",
                "पुरबा बर्धमान,पश्चिम बंगाल", 666, false));
        districts.add(new DistrictNetwork("WB_BI", "Birbhum,West Bengal", "बीरभूम,पश्चिम बंगाल", 667, false));
        districts.add(new DistrictNetwork("WB_KB", "Cooch Behar,West Bengal", "कूच बिहार,पश्चिम बंगाल", 668, false));
        // "dinajpur" returns Dakshin Dinajpur here and Uttar Dinajpur at 685, the very first and
        // the very last of the pair's block.
        districts.add(new DistrictNetwork("WB_DD", "Dakshin Dinajpur,West Bengal",
                "दक्षिण दिनाजपुर,पश्चिम बंगाल", 669, false));
        districts.add(new DistrictNetwork("WB_DA", "Darjeeling,West Bengal", "दार्जिलिंग,पश्चिम बंगाल", 670, false));
        districts.add(new DistrictNetwork("WB_HG", "Hooghly,West Bengal", "हुगली,पश्चिम बंगाल", 671, false));
        districts.add(new DistrictNetwork("WB_HR", "Howrah,West Bengal", "हावड़ा,पश्चिम बंगाल", 672, false));
        districts.add(new DistrictNetwork("WB_JA", "Jalpaiguri,West Bengal", "जलपाईगुड़ी,पश्चिम बंगाल", 673, false));
        districts.add(new DistrictNetwork("WB_JH", "Jhargram,West Bengal", "झारग्राम,पश्चिम बंगाल", 674, false));
        districts.add(new DistrictNetwork("WB_KA", "Kalimpong,West Bengal", "कलिम्पोंग,पश्चिम बंगाल", 675, false));
        districts.add(new DistrictNetwork("WB_KO", "Kolkata,West Bengal", "कोलकाता,पश्चिम बंगाल", 676, false));
        districts.add(new DistrictNetwork("WB_MA", "Maldah,West Bengal", "मालदा,पश्चिम बंगाल", 677, false));
        districts.add(new DistrictNetwork("WB_MSD", "Murshidabad,West Bengal",
                "मुर्शिदाबाद,पश्चिम बंगाल", 678, false));
        districts.add(new DistrictNetwork("WB_NA", "Nadia,West Bengal", "नादिया,पश्चिम बंगाल", 679, false));
        // "24 parganas" returns North 24 Parganas here and South 24 Parganas at 684. The space is
        // part of the literal term.
        districts.add(new DistrictNetwork("WB_PN", "North 24 Parganas,West Bengal",
                "उत्तर 24 परगना,पश्चिम बंगाल", 680, false));
        // "medinipur" returns Paschim Medinipur here and Purba Medinipur at 682.
        districts.add(new DistrictNetwork("WB_PM", "Paschim Medinipur,West Bengal",
                "पासीम मेदिनीपुर,पश्चिम बंगाल", 681, false));
        districts.add(new DistrictNetwork("WB_PR", "Purba Medinipur,West Bengal",
                "पूर्बा मेदिनीपुर,पश्चिम बंगाल", 682, false));
        districts.add(new DistrictNetwork("WB_PU", "Purulia,West Bengal", "पुरुलिया,पश्चिम बंगाल", 683, false));
        districts.add(new DistrictNetwork("WB_PS", "South 24 Parganas,West Bengal",
                "दक्षिण 24 परगना,पश्चिम बंगाल", 684, false));
        districts.add(new DistrictNetwork("WB_UD", "Uttar Dinajpur,West Bengal",
                "उत्तर दिनाजपुर,पश्चिम बंगाल", 685, false));
        // The table goes through setDistricts rather than being assigned directly, so the
        // non-empty check, both list fields and the redraw are handled in one place. This list is
        // never empty, so the call always takes effect and replaces whatever was shown.
        setDistricts(districts);
    }

    /**
     * Maps a row position back to its district. The position indexes filteredDistricts, the list
     * the rows were bound from, so it must come from the current rows. After a search, position 0
     * is the first match, not the first district in the table. A position outside the list makes
     * get throw IndexOutOfBoundsException. For example, after "sikkim", position 2 gives South
     * Sikkim.
     */
    public void onItemClick(int itemPosition) {
        DistrictNetwork district = filteredDistricts.get(itemPosition);
        // The listener receives the DistrictNetwork object held in the list, the same instance
        // that allDistricts holds.
        listener.onDistrictSelected(district);
    }

    /**
     * Counts visible rows, not all districts. It returns 0 before any data arrives or when a
     * search matches nothing, and the full table size, 685 after populateDistricts, when no search
     * is active.
     */
    @Override
    public int getItemCount() {
        return filteredDistricts.size();
    }

    /**
     * Fills a row from filteredDistricts at the same position onItemClick uses, so clicks and the
     * displayed text stay in step. Only nameHindi is shown, while filter also matches the English
     * name. After an English search, the rows may show Hindi text that does not contain the typed
     * letters; for "patna", the one row shows the Hindi name of Patna,Bihar.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DistrictViewHolder districtHolder = (DistrictViewHolder) holder;
        final DistrictNetwork network = filteredDistricts.get(position);
        districtHolder.bindDistrictName(network.nameHindi);
    }

    /**
     * Inflates item_district_list through data binding for every view type, since the adapter has
     * only one kind of row. The last argument is false because RecyclerView adds each row view to
     * itself; a view already attached to the parent here would clash with that.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDistrictListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_district_list, parent, false);
        // The holder is given this adapter as well as the binding.
        return new DistrictViewHolder(binding, this);

    }
}
