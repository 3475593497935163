/*
 * Loads city and parameter lists from bundled JSON assets, reshapes them into the nested lists
 * that callers pass in, and posts an undo request. buildCityTree and groupParams both fill
 * caller-owned lists. When the asset text is blank they return without touching those lists.
 */
package app.remote;

import com.zensalio.txbase.common.util.FileUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.bean.CityBean;
import com.zensalio.txsystem.bean.ParamBean;
import config.AppConfig;
import http.HttpClient;
import param.ParamStore;
import json.ResultParser;
import service.CityParamService;
import app.form.TestAddViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityParamLoader implements CityParamService {

    private ParamStore store = new ParamStore();

    /**
     * Reads data/city_<level>.json, so level 3 reads data/city_3.json, and returns null when the
     * text is blank.
     */
    private List<CityBean> loadCities(int level) {
        String assetName = String.format("data/city_%d.json", level);
        String text = FileUtils.readAssetText(assetName);
        if (StringUtils.isNotBlank(text)) {
            return ResultParser.parseList(text, CityBean.class);
        }
        return null;
    }

    private List<ParamBean> loadParams(int flag) {
        String assetName = String.format("data/param_%d.json", flag);
        String text = FileUtils.readAssetText(assetName);
        if (StringUtils.isNotBlank(text)) {
            return ResultParser.parseList(text, ParamBean.class);
        }
        return null;
    }

    @Override
    public void saveParams(String flag, List<ParamBean> list) {
        new ParamStore().save(list, flag);
    }

    /**
     * The loop walks all of provinceList, including entries present before the call. Each province
     * therefore adds one entry to cityList and one to streetList, in the same order.
     */
    @Override
    public void buildCityTree(List<CityBean> provinceList,
                     List<List<CityBean>> cityList,
                     List<List<List<CityBean>>> streetList) {
        List<CityBean> allProvince = loadCities(3);
        if (null == allProvince) {
            return;
        }
        provinceList.addAll(allProvince);

        for (CityBean province : provinceList) {
            // Index j of tempCity and index j of tempStreet refer to the same city; the street
            // entry is that city's children list.
            List<CityBean> tempCity = new ArrayList<>(1);
            List<List<CityBean>> tempStreet = new ArrayList<>(1);
            for (CityBean city : province.getChildren()) {
                tempCity.add(city);
                tempStreet.add(city.getChildren());
            }
            cityList.add(tempCity);
            streetList.add(tempStreet);
        }
    }

    /**
     * Posts the user's id and the model's uuid to Undo.action. Any exception from HttpClient.post
     * is printed and not rethrown, so callers get no error from here.
     */
    @Override
    public void sendUndo(TestAddViewModel model, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userUuid", AppConfig.UserInfo.userUuid);
        params.put("uuid", model.uuid.get());
        String url = AppConfig.baseUrl + "/app/Undo.action";
        try {
            HttpClient.post(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries with pid "-1" are parents and go into first in asset order. Each entry whose pid
     * equals a parent's value joins the group at that parent's index, so when first starts empty,
     * second.get(i) holds the children of first.get(i).
     */
    @Override
    public void groupParams(List<ParamBean> first, List<List<ParamBean>> second) {
        List<ParamBean> all = loadParams(2);
        if (null == all) {
            return;
        }

        List<List<ParamBean>> tempList = new ArrayList<>();
        for (ParamBean bean : all) {
            if ("-1".equals(bean.getPid())) {
                first.add(bean);
                tempList.add(new ArrayList<ParamBean>());
            }
        }

        for (int i=0; i<first.size(); i++) {
            ParamBean bean = first.get(i);
            for (ParamBean child : all) {
                if (child.getPid().equals(bean.getValue())) {
                    tempList.get(i).add(child);
                }
            }
        }
        second.addAll(tempList);
    }
}
