package rorbin.q.radarview;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int center_text = 2130968710;
        public static final int center_text_color = 2130968711;
        public static final int center_text_size = 2130968712;
        public static final int layer_line_color = 2130969031;
        public static final int layer_line_width = 2130969032;
        public static final int max_value = 2130969159;
        public static final int radar_layer = 2130969275;
        public static final int radar_line_color = 2130969276;
        public static final int radar_line_enable = 2130969277;
        public static final int radar_line_width = 2130969278;
        public static final int rotation_enable = 2130969298;
        public static final int vertex_icon_margin = 2130969583;
        public static final int vertex_icon_position = 2130969584;
        public static final int vertex_icon_size = 2130969585;
        public static final int vertex_line_color = 2130969586;
        public static final int vertex_line_width = 2130969587;
        public static final int vertex_text = 2130969588;
        public static final int vertex_text_color = 2130969589;
        public static final int vertex_text_offset = 2130969590;
        public static final int vertex_text_size = 2130969591;
        public static final int web_mode = 2130969601;
    }

    public static final class id {
        private id() {
        }

        public static final int bottom = 2131296367;
        public static final int center = 2131296396;
        public static final int circle = 2131296407;
        public static final int left = 2131296847;
        public static final int polygon = 2131297008;
        public static final int right = 2131297049;
        public static final int top = 2131297254;
    }


    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820596;
    }


    public static final class styleable {
        private styleable() {
        }

        public static final int RadarView_center_text = 0;
        public static final int RadarView_center_text_color = 1;
        public static final int RadarView_center_text_size = 2;
        public static final int RadarView_layer_line_color = 3;
        public static final int RadarView_layer_line_width = 4;
        public static final int RadarView_max_value = 5;
        public static final int RadarView_radar_layer = 6;
        public static final int RadarView_radar_line_color = 7;
        public static final int RadarView_radar_line_enable = 8;
        public static final int RadarView_radar_line_width = 9;
        public static final int RadarView_rotation_enable = 10;
        public static final int RadarView_vertex_icon_margin = 11;
        public static final int RadarView_vertex_icon_position = 12;
        public static final int RadarView_vertex_icon_size = 13;
        public static final int RadarView_vertex_line_color = 14;
        public static final int RadarView_vertex_line_width = 15;
        public static final int RadarView_vertex_text = 16;
        public static final int RadarView_vertex_text_color = 17;
        public static final int RadarView_vertex_text_offset = 18;
        public static final int RadarView_vertex_text_size = 19;
        public static final int RadarView_web_mode = 20;
        public static final int[] RadarView = new int[]{attr.center_text, attr.center_text_color, attr.center_text_size, attr.layer_line_color, attr.layer_line_width, attr.max_value, attr.radar_layer, attr.radar_line_color, attr.radar_line_enable, attr.radar_line_width, attr.rotation_enable, attr.vertex_icon_margin, attr.vertex_icon_position, attr.vertex_icon_size, attr.vertex_line_color, attr.vertex_line_width, attr.vertex_text, attr.vertex_text_color, attr.vertex_text_offset, attr.vertex_text_size, attr.web_mode};
    }
}
