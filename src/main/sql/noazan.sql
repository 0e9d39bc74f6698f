-- noazan.db (azanstinng lblnoazan_Click): help per phone make (Build.MANUFACTURER, matched
-- exactly) and Android major version ("10" for SDK 29-31, "9" for 28, "8" for 26-27, ...).
CREATE TABLE prob (mark TEXT, version INTEGER, help TEXT);
INSERT INTO prob VALUES ('Xiaomi',10,'در تنظیمات گوشی، بخش برنامه‌ها، اجازه «شروع خودکار» را برای برنامه روشن کنید و بهینه‌سازی باتری را برای آن بردارید.');
INSERT INTO prob VALUES ('Xiaomi',9,'در برنامه Security بخش Permissions، گزینه Autostart را برای برنامه فعال کنید.');
INSERT INTO prob VALUES ('samsung',10,'در تنظیمات، بخش نگهداری دستگاه و باتری، برنامه را از فهرست «برنامه‌های در حالت خواب» خارج کنید.');
INSERT INTO prob VALUES ('samsung',9,'در تنظیمات باتری، «بهینه‌سازی مصرف باتری» را برای برنامه خاموش کنید.');
INSERT INTO prob VALUES ('HUAWEI',9,'در مدیر تلفن، بخش راه‌اندازی برنامه‌ها، مدیریت خودکار را برای برنامه خاموش و هر سه گزینه را روشن کنید.');
INSERT INTO prob VALUES ('HUAWEI',8,'در تنظیمات باتری، برنامه را به فهرست برنامه‌های محافظت‌شده اضافه کنید.');
