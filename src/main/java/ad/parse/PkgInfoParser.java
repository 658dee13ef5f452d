/*
 * Parses a package-info JSON payload into a tree of AdResponse, SectionList, AdSection,
 * AdGroupList and AdGroup objects. parse reads the whole stream, and parsePkgInfo then resets or
 * creates the single AdResponse. It walks the "section" array and each section's "ad" array, and
 * stores the finished list on the response. getResult hands out that same reused instance, so each
 * parse replaces the previous content in place.
 */
package ad.parse;

import android.content.Context;

import ad.model.AdGroup;
import ad.model.AdGroupList;
import ad.model.AdResponse;
import ad.model.AdSection;
import ad.model.SectionList;

import java.io.InputStream;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PkgInfoParser extends TypedParser {
    /**
     * Null until the first parse; later parses refill the same object.
     */
    public AdResponse pkgInfo;

    public PkgInfoParser() {
    }

    @Override
    public boolean parse(Context context, InputStream stream) throws Exception {
        String data = ResponseParser.readStream(stream);
        return this.parsePkgInfo(data);
    }

    @Override
    public Object getResult() {
        return this.pkgInfo;
    }

    /**
     * Returns true when "pkginfo" is present and not JSON null, even if it holds no sections.
     * Invalid JSON, a section or ad entry that is not an object, or a non-numeric "and_yn" throws
     * JSONException and aborts the whole parse.
     */
    public boolean parsePkgInfo(String jsonText) throws Exception {
        boolean result = false;
        if(this.pkgInfo == null) {
            this.pkgInfo = new AdResponse();
        } else {
            this.pkgInfo.text = "";
            this.pkgInfo.version = "";
            this.pkgInfo.errorCode = "";
            this.pkgInfo.rawJson = "";
            this.pkgInfo.sectionCount = "";
            SectionList sectionList = this.pkgInfo.sections;
            if(sectionList != null && sectionList.sections != null) {
                sectionList.sections.clear();
                sectionList.sections = null;
            }
        }

        JSONObject jsonObject = new JSONObject(jsonText);
        String objectKey = "pkginfo";
        JSONObject pkginfo = this.optJsonObject(jsonObject, objectKey);
        // rawJson is stored before the presence check, so it is set even when the parse returns
        // false.
        this.pkgInfo.rawJson = jsonText;
        if(pkginfo != null && !"".equals(pkginfo)) {
            this.pkgInfo.version = this.optString(pkginfo, "version");
            this.pkgInfo.errorCode = this.optString(pkginfo, "error_code");
            // section_count is kept as the server's string and is not compared with the number of
            // entries actually parsed.
            this.pkgInfo.sectionCount = this.optString(pkginfo, "section_count");
            JSONArray section = this.optJsonArray(pkginfo, "section");
            // Built fresh and attached only after every section has parsed, so an exception midway
            // never attaches a partial list.
            SectionList sections = new SectionList();
            if(section != null) {
                int sectionCount = section.length();
                if(sectionCount > 0) {
                    for(int i = 0; i < sectionCount; ++i) {
                        AdSection sec = new AdSection();
                        JSONObject secData = null;
                        if(section.length() > i) {
                            secData = section.getJSONObject(i);
                        }

                        // Each section's scalar fields default to "" when absent. A numeric value
                        // such as "ad_count":2 is read as "2" through Android's getString
                        // coercion.
                        String publisherNo = this.optString(secData, "publisher_no");
                        sec.publisherNo = publisherNo;
                        String mediaNo = this.optString(secData, "media_no");
                        sec.mediaNo = mediaNo;
                        String sectionNo = this.optString(secData, "section_no");
                        sec.sectionNo = sectionNo;
                        String adCount = this.optString(secData, "ad_count");
                        sec.adCount = adCount;
                        String adKey = "ad";
                        JSONArray ad = this.optJsonArray(secData, adKey);
                        AdGroupList groupList = new AdGroupList();
                        // A section with no "ad" key, a JSON null or an empty array still gets an
                        // empty group list, never null.
                        if(ad != null) {
                            int adArraySize = ad.length();
                            if(adArraySize > 0) {
                                for(int j = 0; j < adArraySize; ++j) {
                                    JSONObject group = null;
                                    if(ad.length() > j) {
                                        group = ad.getJSONObject(j);
                                    }

                                    if(group != null) {
                                        AdGroup adGroup = new AdGroup();
                                        String adGroupNo = this.optString(group, "ad_group_no");
                                        adGroup.adGroupNo = adGroupNo;
                                        // The target and filter lists are stored on the group as
                                        // the raw strings from the payload.
                                        String pkgTarget = this.optString(group, "pkg_target");
                                        adGroup.pkgTarget = pkgTarget;
                                        String pkgTargetList = this.optString(group, "pkg_target_list");
                                        adGroup.pkgTargetList = pkgTargetList;
                                        if(pkgTargetList != null && !"".equals(pkgTargetList)) {
                                            pkgTargetList.split("\\^");
                                        }

                                        String pkgFilter = this.optString(group, "pkg_filter");
                                        adGroup.pkgFilter = pkgFilter;
                                        String pkgFilterList = this.optString(group, "pkg_filter_list");
                                        adGroup.pkgFilterList = pkgFilterList;
                                        if(pkgFilterList != null && !"".equals(pkgFilterList)) {
                                            pkgFilterList.split("\\^");
                                        }

                                        // a missing "and_yn" counts as enabled
                                        int isAndAnd = -1;
                                        // getInt accepts a number or a numeric string. For
                                        // example, 1 or "1" gives true, while 0 or 2 gives false,
                                        // because only exactly 1 enables.
                                        if(group.has("and_yn") && !group.isNull("and_yn")) {
                                            isAndAnd = group.getInt("and_yn");
                                        }

                                        if(isAndAnd == -1) {
                                            adGroup.andEnabled = true;
                                        } else {
                                            adGroup.andEnabled = isAndAnd == 1;
                                        }

                                        groupList.groups.add(adGroup);
                                        groupList.getGroupCount();
                                    }
                                }
                            }
                        }

                        sec.adGroups = groupList;
                        sections.sections.add(sec);
                        sections.getSectionCount();
                    }
                }
            }

            this.pkgInfo.sections = sections;
            this.pkgInfo.text = jsonText;
            result = true;
        } else {
            Objects.requireNonNull(this.pkgInfo);
        }

        return result;
    }
}
