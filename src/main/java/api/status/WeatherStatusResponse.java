package api.status;

import java.util.List;

public class WeatherStatusResponse {
    private List<WeatherStatusItem> list;

    public List<WeatherStatusItem> getList() { return list; }
}
