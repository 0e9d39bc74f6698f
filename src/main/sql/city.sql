-- city.db (azanstinng): provinces and their cities with real coordinates.
-- tbl_ostan rows are listed in id order; a province at list position p (0-based) has id p+1,
-- which is the idfasl of its cities. q = latitude, y = longitude, written with "/" as the
-- decimal mark (the code turns "/" into "."). The code leaves names of 2 characters or fewer out
-- of the spinners (a province left out would shift the ids after it), so every name is longer.
CREATE TABLE tbl_ostan (id INTEGER PRIMARY KEY, ostan TEXT);
CREATE TABLE tbl_shahr (id INTEGER PRIMARY KEY, idfasl INTEGER, shahr TEXT, q TEXT, y TEXT);
INSERT INTO tbl_ostan VALUES (1,'تهران');
INSERT INTO tbl_ostan VALUES (2,'خراسان رضوی');
INSERT INTO tbl_ostan VALUES (3,'اصفهان');
INSERT INTO tbl_ostan VALUES (4,'فارس');
INSERT INTO tbl_ostan VALUES (5,'آذربایجان شرقی');
INSERT INTO tbl_ostan VALUES (6,'استان قم');
INSERT INTO tbl_shahr VALUES (1,1,'تهران','35/6892','51/3890');
INSERT INTO tbl_shahr VALUES (2,1,'شهر ری','35/5958','51/4346');
INSERT INTO tbl_shahr VALUES (3,1,'اسلامشهر','35/5522','51/2350');
INSERT INTO tbl_shahr VALUES (4,1,'ورامین','35/3242','51/6457');
INSERT INTO tbl_shahr VALUES (5,2,'مشهد','36/2605','59/6168');
INSERT INTO tbl_shahr VALUES (6,2,'نیشابور','36/2133','58/7958');
INSERT INTO tbl_shahr VALUES (7,2,'سبزوار','36/2126','57/6819');
INSERT INTO tbl_shahr VALUES (8,3,'اصفهان','32/6546','51/6680');
INSERT INTO tbl_shahr VALUES (9,3,'کاشان','33/9850','51/4100');
INSERT INTO tbl_shahr VALUES (10,3,'نجف آباد','32/6342','51/3650');
INSERT INTO tbl_shahr VALUES (11,4,'شیراز','29/5918','52/5837');
INSERT INTO tbl_shahr VALUES (12,4,'مرودشت','29/8742','52/8025');
INSERT INTO tbl_shahr VALUES (13,4,'کازرون','29/6195','51/6541');
INSERT INTO tbl_shahr VALUES (14,5,'تبریز','38/0800','46/2919');
INSERT INTO tbl_shahr VALUES (15,5,'مراغه','37/3917','46/2398');
INSERT INTO tbl_shahr VALUES (16,5,'مرند','38/4329','45/7749');
INSERT INTO tbl_shahr VALUES (17,6,'شهر قم','34/6401','50/8764');
INSERT INTO tbl_shahr VALUES (18,6,'کهک','34/3933','50/8631');
